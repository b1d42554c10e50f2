package app.repository

import binding.ResultScope
import binding.handleResult

suspend fun ResultScope.refreshAppsCoroutine(
    q: String,
    repo: AppRepository2
) {
    val settingsSource = repo.apiSettingsDataSource
    // Without API access the app is looked up in the fetched index instead of the remote source
    if (!bind(settingsSource.isAuthorized())) {
        bind(handleResult { findAppCoroutine(q, repo) })
    } else {
        bind(handleResult { syncAppsCoroutine(q, repo) })
    }
}
