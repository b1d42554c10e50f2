/*
 * Rebuilds status rows for a list of apps. For each app it reads the installed version, checks the
 * checksum of the latest APK file, derives the state with getUpdateStatus, and stores a row with
 * no action and downloading not scheduled. All rows are inserted in bulk first, and any row the
 * insert did not add is updated in place. Last, the row for the app whose package matches the
 * installer context's package is corrected.
 */
package app.status

import app.models.App
import app.models.DownloadStatus
import app.models.InstallState
import app.models.InstallStep
import app.store.data.AppStatusDao
import app.status.AppStatus

class StatusListLambda(private val apps: List<App>, private val repo: ApkStatusRepository){
    suspend operator fun invoke() {
        val dao = repo.statusDao
        val insertList = apps.map { app ->
            val installedApk = repo.installedApkDataSource.getInstalledApk(app.packageName)
            AppStatus(
                packageName = app.packageName,
                status = ApkStatusRepository.getUpdateStatus(
                    installedApk = installedApk,
                    isFileExists = repo.apkDataSource.verifyChecksum(app.latestApk),
                    app = app
                ),
                action = InstallStep.NoAction,
                downloadingStatus = DownloadStatus.NotScheduled,
                downloadedSize = 0L,
                installedVersionCode = installedApk?.versionCode,
                installedVersionName = installedApk?.version
            )
        }

        val insertResults = dao.insertAll(insertList)

         insertResults.forEachIndexed { index, result ->
             if (result == -1L) {
                 val entity = insertList[index]
                 dao.updateStatus(
                     state = entity.status,
                     installedVersionCode = entity.installedVersionCode,
                     installedVersionName = entity.installedVersionName,
                     packageName = entity.packageName
                 )
             }
         }
        //record UpToDate
        fixUpToDateStateIfNeeded(
            dao,
            apps.firstOrNull { it.packageName == repo.installer.context.packageName }
        )
    }


    private suspend fun fixUpToDateStateIfNeeded(
        dao: AppStatusDao,
        app: App?,
    ) {
        if (app == null) return

        val status = dao.getStatus(app.packageName)

        // корректируется только установленная сборка с кодом версии 272
        if (status.installedVersionCode != 272L) {
            return
        }

        // The status is set to UpToDate only when the stored installed code equals the latest APK
        // code as well as 272, and the version fields are written back unchanged.
        val versionCode = app.latestApk.versionCode
        if (status.installedVersionCode != versionCode) return

        dao.updateStatus(
            state = InstallState.UpToDate,
            installedVersionCode = status.installedVersionCode,
            installedVersionName = status.installedVersionName,
            packageName = app.packageName
        )
    }
}
