package app.install2

import androidx.appcompat.widget.y1_2
import app.models.AppWithStatus
import data.Repository
import effect.runEffect
import platform.Dispatcher
import store.domain.ApkReadinessChecker
import store.domain.ErrorWrapper
import store.domain.GetAppWithStatusUseCase
import store.domain.Mapper
import store.domain.PrepareApp
import store.domain.Store
import store.domain.SyncAppStatus

/**
 * Use cases for installing an app.
 */
class InstallUseCases(
    val actionHandler: y1_2,
    val installAppAction: ErrorWrapper,
    val dispatcher: Dispatcher,
    val repository: Repository,
    val syncAppStatus: SyncAppStatus,
    val clearApkFiles: Store,
    val isApkReadyToInstall: ApkReadinessChecker,
    val installer: Mapper,
    val getAppWithStatus: GetAppWithStatusUseCase,
) {
    /**
     * Each call builds a new PrepareApp inside its own effect.
     */
    suspend fun prepareApp(app: AppWithStatus) = runEffect { PrepareApp(repository, app).invoke(this) }

    /**
     * Passes this instance, so InstallApp reaches every use case above through it.
     */
    suspend fun installApp(app: AppWithStatus) = runEffect { InstallApp(this@InstallUseCases, app).invoke(this) }
}
