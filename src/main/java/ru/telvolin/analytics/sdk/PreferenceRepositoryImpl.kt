/*
 * Keeps the installation identifiers either as two string keys in SharedPrefsStorage (mode 0) or
 * as one PreferenceEntity record in PreferenceStore (mode 1), and mode is fixed at 1.
 * checkIsInstallationNew switches to dispatchers.dispatcher and calls CheckInstallationNew, which
 * routes by mode to loadOrCreateInstallIds or ensureInstallIds. loadOrCreateInstallIds reads
 * through observeConfig before writing, so a record that already has an install id is not written
 * again.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.withContext
import java.util.UUID

internal class PreferenceRepositoryImpl(
    private val dispatchers: DispatcherHolder,
    private val preferenceDao: PreferenceStore,
    private val keyValueSource: SharedPrefsStorage
) : ConfigRepository {
    // Режим хранения идентификаторов установки
    internal val mode = 1

    override suspend fun checkIsInstallationNew(): Boolean {
        return withContext(dispatchers.dispatcher) {
            CheckInstallationNew(this@PreferenceRepositoryImpl)
        }
    }

    /**
     * A missing record in mode 1, or any exception, falls back to a default Preference() instead
     * of failing.
     */
    override fun observeConfig(): Preference {
        return runCatching {
            when (mode) {
                0 -> {
                    Preference(
                        installId = keyValueSource.getString("ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID", null),
                        appSetId = keyValueSource.getString("ru.telvolin.analytics.shared.prefs.KEY_APP_SET_ID", null)
                    )
                }

                1 -> {
                    preferenceDao.getPreference()
                        ?.let { entity ->
                            Preference(
                                id = entity.id,
                                installId = entity.installId,
                                appSetId = entity.appSetId
                            )
                        }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
            .getOrNull()
            ?: Preference()
    }

    internal suspend fun loadOrCreateInstallIds(): Boolean {
        val preference: Preference = observeConfig()
        // Both null and an empty string count as a new installation.
        val isNew = preference.installId.isNullOrEmpty()
        if (isNew) {
            val installId = generateRandomAlphanumeric()
            val appSetId = UUID.randomUUID().toString()
            // The id from the read is kept, so the saved entity carries the same record id.
            val preferenceEntity = PreferenceEntity(
                id = preference.id,
                installId = installId,
                appSetId = appSetId
            )
            when (mode) {
                0 -> {
                    keyValueSource.hasValue("ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID", installId)
                    keyValueSource.hasValue("ru.telvolin.analytics.shared.prefs.KEY_APP_SET_ID", appSetId)
                }

                1 -> {
                    preferenceDao.savePreference(preferenceEntity)
                }
            }
        }
        return isNew
    }

    internal fun ensureInstallIds(): Boolean = keyValueSource.createInstallIdsIfAbsent()

    /**
     * When isEnabled() is true, this writes nothing and returns false. Otherwise it generates both
     * ids, passes each to hasValue under its key, and returns true.
     */
    private fun SharedPrefsStorage.createInstallIdsIfAbsent(): Boolean =
        if (isEnabled()) {
            false
        } else {
            val installId = generateRandomAlphanumeric()
            val appSetId = UUID.randomUUID().toString()
            hasValue("ru.telvolin.analytics.shared.prefs.KEY_INSTALL_ID", installId)
            hasValue("ru.telvolin.analytics.shared.prefs.KEY_APP_SET_ID", appSetId)
            true
        }
}
