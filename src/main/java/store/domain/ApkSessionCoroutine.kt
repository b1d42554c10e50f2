/*
 * Stores the store app's own latest APK version as the skipped self-update version, fetching the
 * app by its own package name and passing each result through scope.bind.
 */
package store.domain

import app.home.viewmodel.HomeViewModel
import app.models.App
import app.result.Failure
import app.result.Success
import binding.ResultScope

suspend fun apkSessionCoroutine(
    sync: HomeViewModel,
    scope: ResultScope
) {
    val appProvider = AppInstallStateProvider(sync.getAppWithStatus.repository, 0)
    val packageName = sync.getOwnPackageName.getAppPackageName()
    val app: App = scope.bind(appProvider.fetch(packageName))

    val updatePreferences = sync.settings.skippedSelfUpdateVersion
    // writeValue's outcome is folded into Failure or Success so that bind receives a Result.
    scope.bind(updatePreferences.writeValue(app.latestApk.versionName).fold({ Failure(it) }, { Success(it) }))
}
