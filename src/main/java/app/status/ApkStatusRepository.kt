/*
 * Keeps per-app install status rows in the database and turns them into domain objects, reading
 * app details through a database loader. The write methods wrap each DAO call so that a database
 * exception is logged and returned as a Failure instead of being thrown. getStatusesByAction joins
 * each stored row with its app details. The companion's getUpdateStatus works out the install
 * state from the installed version, the latest version and whether the downloaded file is present,
 * and StatusListLambda uses it when it rebuilds rows.
 */
package app.status

import app.models.App
import app.models.AppWithStatus
import app.models.FileDownloadingProgress
import app.models.InstallState
import app.models.InstallStep
import app.models.InstalledApk
import app.mappers.toDomainModel
import app.store.data.getAppDetails
import apk.download.ApkFileStore
import app.installer.InstallerHelper
import market.ruplay.store.platform.db.AppDatabase
import app.result.Failure
import app.result.Result
import app.result.Success
import errors.toAppError
import timber.log.Timber

class ApkStatusRepository(
    val database: AppDatabase,
    val installedApkDataSource: InstalledApkSource,
    val apkDataSource: ApkFileStore,
    val installer: InstallerHelper
) {
    /**
     * Both DAOs are taken from the database once, at construction, and StatusListLambda reads
     * statusDao directly through this repository.
     */
    val statusDao = database.appStatusDao()
    val downloader = database.appDetailsLoader()

    /**
     * Clears rows of apps that are not installed and reports any database error as a Failure
     * instead of throwing.
     */
    suspend fun refreshStatuses(): Result<Unit> = try {
        statusDao.deleteNotInstalledApps()
        Success(Unit)
    } catch (e: Exception){
        Timber.e(e)
        Failure(e.toAppError())
    }

    /**
     * Filters rows by the state's name string, then looks up app details once for each row, so the
     * cost grows with the number of matching rows. Exceptions from the DAO are not caught here.
     */
    suspend fun getStatusesByAction(action: InstallState): List<AppWithStatus> {
        val statuses = statusDao.observeStatusesByAction(action.name)

        return statuses.map { status ->
            val info = downloader.getAppDetails(status.packageName)
            val appInfo = info.toDomainModel()
            val progress = status.toFileDownloadingProgress()
            // An installed version is reported only when both the stored code and the stored name
            // are present; if either is missing, the result is null.
            val installedApk = if (status.installedVersionCode != null && status.installedVersionName != null) {
                InstalledApk(
                    packageName = appInfo.packageName,
                    version = status.installedVersionName,
                    versionCode = status.installedVersionCode
                )
            } else null
            AppWithStatus(
                info = appInfo,
                status = status.status,
                action = status.action,
                installedApk = installedApk,
                installProgress = status.installProgress,
                copyingProgress = status.copyingProgress,
                installSessionId = status.installSessionId,
                downloadingProgress = progress
            )
        }
    }

    //функция для записи или обновления информации о файле
    suspend fun insertStatus(
        packageName: String,
        action: InstallStep,
        progress: FileDownloadingProgress,
        installSessionId: Long? = null
    ): Result<Unit> {
        return try {
            // Passes the step's name and the progress fields to an update keyed by packageName;
            // when no session id is given, null is passed for it.
            statusDao.updateResultDownloadStatus(
                action = action.name,
                fileUrl = progress.fileUrl,
                fileSize = progress.fileSize,
                downloadedSize = progress.downloadedSize,
                downloadingStatus = progress.status,
                installSessionId = installSessionId,
                packageName = packageName
            )
            Success(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            Failure(e.toAppError())
        }
    }

    /**
     * Either progress value may be null, and both are handed to the DAO as given for the row that
     * matches packageName.
     */
    suspend fun updateProgress(packageName: String, installProgress: Float?, copyingProgress: Float?): Result<Unit> {
        return try {
            statusDao.updateProgress(installProgress, copyingProgress, packageName)
            Success(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            Failure(e.toAppError())
        }
    }

    companion object {
        //функция проверки на нахождение версии установленного приложения и то, загружено ли оно
        fun getUpdateStatus(
            installedApk: InstalledApk?,
            isFileExists: Boolean,
            app: App
        ): InstallState {
            // With an older installed code, a present file gives ReadyToUpdate and an absent file
            // gives HasUpdate; for example, installed 5 against latest 7. A code equal to or above
            // the latest, such as 8 against 7, gives UpToDate in both branches, and no installed
            // app gives ReadyToInstall or NonInstalled.
            if (isFileExists) {
                return if (installedApk == null) {
                    InstallState.ReadyToInstall
                } else if (installedApk.versionCode < app.latestApk.versionCode) {
                    InstallState.ReadyToUpdate
                } else {
                    InstallState.UpToDate
                }
            } else {
                return if (installedApk == null) {
                    InstallState.NonInstalled
                } else if (installedApk.versionCode < app.latestApk.versionCode) {
                    InstallState.HasUpdate
                } else {
                    InstallState.UpToDate
                }
            }
        }
    }
}
