package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Проверяет, является ли установка приложения новой, и при необходимости создаёт идентификаторы установки.
 * @return если установка новая, то флаг значения `true`. Если установка ранее проходила или проверка не удалась, то флаг будет `false`.
 */
internal suspend fun CoroutineScope.CheckInstallationNew(repository: PreferenceRepositoryImpl): Boolean {
    // Declared outside runCatching so the failure log can report the value reached before the
    // exception, which stays false if ensureInstallIds or loadOrCreateInstallIds threw.
    var isNew = false
    return runCatching {
        // A mode ordinal other than 0 or 1 throws, and getOrDefault turns that into false.
        isNew = when (repository.mode) {
            0 -> {
                repository.ensureInstallIds()
            }

            1 -> {
                repository.loadOrCreateInstallIds()
            }

            else -> throw NoWhenBranchMatchedException()
        }
        isNew
    }
        .onFailure { Logger.e("PREFS", "Fail to validate isNewInstall:$isNew") }
        .onSuccess { isNewInstall -> Logger.v("PREFS", "Is installation new:$isNewInstall") }
        .getOrDefault(false)
}
