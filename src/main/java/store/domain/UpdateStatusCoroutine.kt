package store.domain

import app.di.ComponentHolder
import app.download2.PackageNameProvider
import app.models.InstallState
import app.ui.adapters.CodecWrapper
import ipc.binding.ResultScope
import kotlinx.coroutines.flow.first
import app.repository.AppRepository2

/**
 * True only when the app exists, its latest version differs from the skipped one, and its state is
 * ReadyToUpdate or HasUpdate.
 */
suspend fun updateStatusCoroutine(
    codec: CodecWrapper,
    scope: ResultScope
): Boolean {
    val repo = codec.repo as AppRepository2
    val packageNameProvider = codec.packageNameProvider as PackageNameProvider

    val packageName = packageNameProvider.getAppPackageName()
    scope.bind(repo.checkStatus(packageName))

    // Only the first emitted value is read; a null app gives false.
    val appWithStatus = scope.bind(repo.observeAppWithStatus(packageName)).first()
    val componentHolder = codec.componentHolder as ComponentHolder
    val skippedVersion = componentHolder.updatePreferences.skippedVersion.first()
    val latestVersion = appWithStatus?.info?.latestApk?.versionName

    // An update is reported only when the latest version is not the stored one
    return if (skippedVersion != latestVersion && appWithStatus != null) {
        val state = appWithStatus.state
        state == InstallState.ReadyToUpdate || state == InstallState.HasUpdate
    } else {
        false
    }
}
