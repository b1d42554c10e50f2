package store.domain

import app.home.viewmodel.HomeViewModel
import app.models.InstallState
import app.repository.AppRepository2
import app.ui3.getAppComponent
import binding.ResultScope
import kotlinx.coroutines.flow.first

/**
 * Decides whether the store app has an update to offer. It refreshes its own record, then reads
 * the first emitted AppWithStatus and the first skipped self-update version. It returns true only
 * when those versions differ and the status is ReadyToUpdate or HasUpdate.
 */
suspend fun updateStatusCoroutine(
    codec: HomeViewModel,
    scope: ResultScope
): Boolean {
    val repo = codec.settings.context.getAppComponent().syncRepositoryProvider.get() as AppRepository2
    val packageNameProvider = codec.getOwnPackageName

    val packageName = packageNameProvider.getAppPackageName()
    scope.bind(repo.refreshApp(packageName))

    // first() takes only the current value; the flow is not watched after that.
    val appWithStatus = scope.bind(repo.observeAppWithStatus(packageName)).first()
    val componentHolder = codec.settings
    val skippedVersion = componentHolder.skippedSelfUpdateVersion.flow.first()
    val latestVersion = appWithStatus?.info?.latestApk?.versionName

    // An update is reported only when the latest version is not the stored one
    return if (skippedVersion != latestVersion && appWithStatus != null) {
        val state = appWithStatus.status
        // With the skipped version "2.0", the latest version "2.1" and status HasUpdate, this
        // returns true; once "2.1" is stored as skipped, it returns false.
        state == InstallState.ReadyToUpdate || state == InstallState.HasUpdate
    } else {
        false
    }
}
