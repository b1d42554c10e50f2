package app.repository

import app.effect.resultOf
import app.scope.ResultScope

suspend fun ResultScope.refreshAppsCoroutine(
    q: String,
    repo: AppRepository2
) {
    val settingsSource = repo.apiSettingsDataSource
    // Without API access the app is looked up in the fetched index instead of the remote source
    if (!bind(settingsSource.isApiEnabled())) {
        bind(resultOf { findAppCoroutine(q, repo) })
    } else {
        bind(resultOf { syncAppsCoroutine(q, repo) })
    }
}
