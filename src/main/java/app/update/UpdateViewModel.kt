/*
 * Drives the installed-apps screen through an Orbit container. Every public action runs as an
 * intent: update and retry pass the app to the repository's prepare or install step and put any
 * Failure's error into the state, cancel forwards to the repository, and launch runs
 * UpdateApplier.
 */
package app.update

import androidx.lifecycle.ViewModel
import store.domain.StatusQueryUseCase
import app.download2.AppLauncher
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import app.models.App
import app.models.AppWithStatus
import app.models.InstallState
import app.models.InstallStep
import kotlin.jvm.functions.Function2
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container

@Suppress("UNCHECKED_CAST")
class UpdateViewModel internal constructor(
    internal val getUpdates: StatusQueryUseCase,
    val apkRepository: InstallUseCases,
    val openApp: AppLauncher,
    val analytics: InstallerHelper
) : ViewModel(), ContainerHost<InstalledState, Any> {
    /**
     * Together with activeActions, this is a filter that UpdatesLoader passes to the status query,
     * along with false as the third argument.
     */
    val upToDateStates: List<InstallState> = listOf(
        InstallState.UpToDate,
        InstallState.HasUpdate,
        InstallState.ReadyToUpdate
    )
    val activeActions: List<InstallStep> = listOf(
        InstallStep.NoAction,
        InstallStep.CopyingApk,
        InstallStep.Downloading,
        InstallStep.PendingDownload,
        InstallStep.Installing
    )
    /**
     * The state starts with isLoading true, which turns false only when a list arrives or a task
     * failure is recorded; SessionObserver is handed to the container as its start-up block.
     */
    override val container: Container<InstalledState, Any> =
        container(
            InstalledState(isLoading = true, showDescriptionBannerFlow = false, apps = emptyList(), failure = null),
            SessionObserver(this, null) as suspend SimpleSyntax<InstalledState, Any>.() -> Unit
        )

    /** Opens the installed app. */
    fun launch(app: App) {
        intent(UpdateApplier(this, app, null) as suspend SimpleSyntax<InstalledState, Any>.() -> Unit)
    }

    /** Updates the app: its download starts, or its install when the APK is already there. */
    fun update(app: AppWithStatus) {
        // The prepare step's result is checked only for Failure, so a success leaves the state as
        // it is.
        intent { installContinuation(this@UpdateViewModel, app) }
    }

    /** Cancels the app's download or install. */
    fun cancel(app: AppWithStatus) {
        intent { apkRepository.cancelAction(app) }
    }

    /** Installs the downloaded APK of the app again. */
    fun retry(app: AppWithStatus) {
        intent { retryContinuation(this@UpdateViewModel, app) }
    }
}
