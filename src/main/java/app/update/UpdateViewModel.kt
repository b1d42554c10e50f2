package app.update

import androidx.lifecycle.ViewModel
import store.domain.StatusQueryUseCase
import app.download2.AppLauncher
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import app.models.InstallState
import app.models.InstallStep
import app.mvi.ComposeScope
import app.mvi.container.AppStateFlow
import app.util2.AppHelpers

class UpdateViewModel(
    val getUpdates: StatusQueryUseCase,
    val apkRepository: InstallUseCases,
    val openApp: AppLauncher,
    val analytics: InstallerHelper
) : ViewModel(), ComposeScope {
    /**
     * Statuses passed as onlyStatuses by updatesLoader.
     */
    val upToDateStates: List<InstallState> = listOf(
        InstallState.UpToDate,
        InstallState.HasUpdate,
        InstallState.ReadyToUpdate
    )
    /**
     * Steps passed as onlyActions by updatesLoader.
     */
    val activeActions: List<InstallStep> = listOf(
        InstallStep.NoAction,
        InstallStep.CopyingApk,
        InstallStep.Downloading,
        InstallStep.PendingDownload,
        InstallStep.Installing
    )
    /**
     * Starts with isLoading true, no apps and no failure, so loading shows until onTask or a
     * result changes it. SessionObserver receives this view model.
     */
    override val state: AppStateFlow =
        AppHelpers.lifecycleScopedFlow(
            this,
            InstalledState(isLoading = true, showDescriptionBannerFlow = false, apps = emptyList(), failure = null),
            SessionObserver(this)
        )
}
