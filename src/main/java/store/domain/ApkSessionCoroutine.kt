package store.domain

import app.di.ComponentHolder
import app.download2.PackageNameProvider
import app.models.App
import app.ui.adapters.Sync
import ipc.binding.ResultScope

/**
 * Marks the stored app's latest version as skipped, so the update check stops reporting it.
 */
suspend fun apkSessionCoroutine(
    sync: Sync,
    scope: ResultScope
) {
    val appProvider = sync.appProvider as AppInstallStateProvider
    val packageName = (sync.packageNameProvider as PackageNameProvider).getAppPackageName()
    val app: App = scope.bind(appProvider.fetch(packageName))

    val updatePreferences = (sync.componentHolder as ComponentHolder).updatePreferences
    scope.bind(updatePreferences.skipVersion(app.latestApk.versionName))
}
