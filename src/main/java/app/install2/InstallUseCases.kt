package app.install2

import app.download2.DownloadHelper
import app.models.AppWithStatus
import binding.handleResult
import store.domain.ActionHandler
import store.domain.ApkReadinessChecker
import store.domain.Config
import store.domain.GetAppWithStatusUseCase
import store.domain.PrepareApp
import store.domain.Store
import store.domain.SyncAppStatusAction
import store.domain.UpdateAppAction
import store.domain.cancelActionCoroutine

/**
 * Use cases for installing an app.
 */
class InstallUseCases(
    val actionHandler: Config,
    val installAppAction: ActionHandler,
    val dispatcher: DownloadHelper,
    val repository: Config,
    val syncAppStatus: SyncAppStatusAction,
    val clearApkFiles: Store,
    val isApkReadyToInstall: ApkReadinessChecker,
    val installer: UpdateAppAction,
    val getAppWithStatus: GetAppWithStatusUseCase,
) {
    /**
     * Each call builds a new PrepareApp inside its own effect.
     */
    suspend fun prepareApp(app: AppWithStatus) = handleResult { PrepareApp(repository, app).invoke(this) }

    /**
     * Passes this instance, so InstallApp reaches every use case above through it.
     */
    suspend fun installApp(app: AppWithStatus) = handleResult { InstallApp(this@InstallUseCases, app).invoke(this) }

    /** Asks the system to remove the installed app, or clears a downloaded APK that was never installed. */
    suspend fun uninstallApp(app: AppWithStatus) = handleResult { UninstallApp(this@InstallUseCases, app).invoke(this) }

    /** Stops the app's running download or abandons its install session, then resets its step and progress. */
    suspend fun cancelAction(app: AppWithStatus) = handleResult { cancelActionCoroutine(this@InstallUseCases, app, this) }
}
