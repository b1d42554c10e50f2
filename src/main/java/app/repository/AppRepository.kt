package app.repository

import app.models.App
import app.models.InstallState
import app.status.ApkStatusRepository

class AppRepository(
    val dataSource: ApkStatusRepository,
    val appLocalDataSource: ReviewStore,
    val appRemoteDataSource: AppRemoteSource,
    val installedApkDataSource: InstalledApkSource,
    val appDao: AppDao,
    val apiSettingsDataSource: ApiSettingsDataSource
) {

    suspend fun saveAppState(app: App) {
        // Null when the app is not installed; the status check receives that null as-is.
        val installedApk = dataSource.installedApkSource.getInstalledApk(app.packageName)
        val latestApk = app.latestApk
        val verifyResult = dataSource.apkSource.verifyChecksum(latestApk)

        val updateStatus = ApkStatusRepository.getUpdateStatus(
            installedApk,
            verifyResult,
            app
        )

        // An up-to-date install no longer needs the downloaded latest APK, so that file is removed
        // before the status is recorded.
        if (updateStatus == InstallState.UpToDate) {
            dataSource.apkSource.deleteApk(latestApk)
        }

        // Keyed by package name; installed version fields are null when no installed APK is found.
        dataSource.statusDao.update(
            key = app.packageName,
            status = updateStatus,
            installedVersionCode = installedApk?.versionCode,
            installedVersionName = installedApk?.version
        )
    }

    /** Saves the install statuses of [apps], wrapping any failure in the result. */
    suspend fun storeApps(apps: List<App>): Result<Unit> = handleResult {
        PaymentState.saveStatuses(dataSource, apps)
    }
}
