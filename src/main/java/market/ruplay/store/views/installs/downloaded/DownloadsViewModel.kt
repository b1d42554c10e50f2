/*
 * Drives the downloads tab through an Orbit container that, once created, reduces two watched
 * flows into DownloadsState: the banner preference, and the apps returned by querying the
 * ready-to-install status together with the active step list. User actions run as intents: install
 * passes an app to the install use cases and stores any failure, while hiding the banner writes
 * the preference that the first watcher reads.
 */
package market.ruplay.store.views.installs.downloaded

import androidx.lifecycle.ViewModel
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import app.models.AppWithStatus
import app.models.InstallState
import app.models.InstallStep
import app.models.TaskCallback
import app.models.TaskState
import app.result.Failure
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import prefs.DownloadsBannerSetting
import store.domain.StatusQueryUseCase
import store.domain.ValidityChecker

class DownloadsViewModel internal constructor(
    private val statusQuery: StatusQueryUseCase,
    private val validityChecker: ValidityChecker,
    private val bannerSetting: DownloadsBannerSetting,
    private val installUseCases: InstallUseCases,
    private val installTracker: InstallerHelper,
) : ViewModel(), ContainerHost<DownloadsState, Any> {

    /**
     * Status filter for the query in the container: only InstallState.ReadyToInstall.
     */
    private val readyToInstallStates = listOf(InstallState.ReadyToInstall)
    /**
     * Step filter for the same query; it includes NoAction, so apps with no step in progress can
     * match too.
     */
    private val activeInstallActions = listOf(
        InstallStep.CopyingApk,
        InstallStep.Installing,
        InstallStep.NoAction,
        InstallStep.PendingDownload,
        InstallStep.Downloading,
    )

    /** The loader: the banner flag and the downloaded apps, each watched for as long as the model lives. */
    override val container: Container<DownloadsState, Any> = container(DownloadsState(false, true, emptyList(), null)) {
        // Runs in its own intent, because collect suspends until its flow ends and would otherwise
        // hold up the app query below.
        intent { bannerSetting.showDownloadsDescriptionBanner.collect { reduce { state.copy(showDescriptionBanner = it) } } }
        statusQuery.queryByStatusAndAction(readyToInstallStates, activeInstallActions, false)
            .collect { apps -> reduce { state.copy(isLoading = false, apps = apps) } }
    }

    /** Installs the downloaded app; a failure goes into the state. */
    fun install(app: AppWithStatus) = intent {
        val result = installUseCases.installApp(app)
        // Only a failure is reduced here; a success leaves the state unchanged.
        if (result is Failure) reduce { state.onTask(result.error) }
    }

    fun hideDescriptionBanner() = intent { bannerSetting.hideDownloadsDescriptionBanner() }
}

/**
 * Implements TaskCallback so that a task outcome can be folded into the state through onTask.
 */
data class DownloadsState(
    val showDescriptionBanner: Boolean,
    val isLoading: Boolean,
    val apps: List<AppWithStatus>,
    val failure: TaskState?,
) : TaskCallback {
    /** A failure ends loading and is recorded; null clears it. */
    override fun onTask(task: TaskState?): DownloadsState = if (task != null) copy(isLoading = false, failure = task) else copy(failure = null)
}
