package app.repository

import app.models.App
import app.models.FileDownloadingProgress
import app.models.InstallState
import app.models.InstallStep
import app.result.Result
import app.status.ApkStatusRepository
import app.status.InstalledApkSource
import app.status.StatusListLambda
import catalog.CatalogRepository
import app.store.local.ReviewStore
import binding.handleResult
import market.ruplay.store.data.datasources.apps.AppRemoteDataSourceImpl
import app.api.ApiSettingsDataSource
import app.mappers.toStatus
import app.models.AppWithStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppRepository(
    val dataSource: ApkStatusRepository,
    val appLocalDataSource: ReviewStore,
    val appRemoteDataSource: AppRemoteDataSourceImpl,
    val installedApkDataSource: InstalledApkSource,
    val appDao: CatalogRepository,
    val apiSettingsDataSource: ApiSettingsDataSource
) {

    suspend fun saveAppState(app: App) {
        // Null when the app is not installed; the status check receives that null as-is.
        val installedApk = dataSource.installedApkDataSource.getInstalledApk(app.packageName)
        val latestApk = app.latestApk
        val verifyResult = dataSource.apkDataSource.verifyChecksum(latestApk)

        val updateStatus = ApkStatusRepository.getUpdateStatus(
            installedApk,
            verifyResult,
            app
        )

        // An up-to-date install no longer needs the downloaded latest APK, so that file is removed
        // before the status is recorded.
        if (updateStatus == InstallState.UpToDate) {
            dataSource.apkDataSource.deleteApk(latestApk)
        }

        // Keyed by package name; installed version fields are null when no installed APK is found.
        dataSource.statusDao.updateStatus(
            packageName = app.packageName,
            state = updateStatus,
            installedVersionCode = installedApk?.versionCode,
            installedVersionName = installedApk?.version
        )
    }

    /** Saves the install statuses of [apps], wrapping any failure in the result. */
    suspend fun storeApps(apps: List<App>): Result<Unit> = handleResult {
        StatusListLambda(apps, dataSource)()
    }

    /** The apps whose status and action are among those given, with their statuses; read again on every change. */
    fun observeByStatusAndAction(statuses: List<InstallState>, actions: List<InstallStep>): Flow<List<AppWithStatus>> =
        dataSource.statusDao.observeByStatusAndAction(statuses.map { it.name }, actions.map { it.name }).map { rows -> rows.map { it.toStatus() } }

    /** The status rows' writer, under the name the installer uses. */
    val statusDao get() = dataSource

    /** Sets the package's install step (and the install session once one is open). */
    suspend fun updateStatus(packageName: String, step: InstallStep, installSessionId: Long? = null) =
        dataSource.insertStatus(packageName, step, FileDownloadingProgress(), installSessionId)
}
