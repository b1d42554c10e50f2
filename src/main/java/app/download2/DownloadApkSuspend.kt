package app.download2

import android.os.Build
import androidx.core.content.ContextCompat
import app.models.Apk
import app.models.AppWithStatus
import app.models.InstallStep
import app.models.InsufficientStorage
import app.models.Ready
import app.models.TaskState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import market.ruplay.store.platform.services.DownloadingService
import app.result.Failure
import app.result.Result
import app.result.Success
import java.io.File
import java.util.UUID

class DownloadApkSuspend (
    val scope: CoroutineScope,
    val request: AppWithStatus,
    val downloader: DownloadController
) {

    suspend operator fun invoke(): Result<Unit> {

        val apk: Apk = request.info.latestApk

        // Devices below the APK's minSdkVersion fail at once with Ready, before any status change
        // or file work.
        if (Build.VERSION.SDK_INT < apk.minSdkVersion.api) {

            return Failure(Ready.INSTANCE)
        }

        val packageName: String = apk.packageName

        // Wait until the app is marked as pending download
        scope.async {
            PendingDownloadSuspend(
                downloader,
                packageName
            ).invoke()
        }.await()

        // The external files folder ApkFileStore and the service read; may be null if none is available; File(null, "apks") then resolves against
        // the working directory.
        val cacheDir: File? = ContextCompat.getExternalFilesDirs(downloader.context, null).firstOrNull()

        /**
         *
         * files/apks
         *
         */
        val apksDir = File(cacheDir, "apks")

        if (!apksDir.exists()) {

            apksDir.mkdir()
        }

        val apkFile: File = File(apksDir, "${request.info.packageName}.apk")

        // Any leftover APK from an earlier attempt is removed so the download starts from an empty
        // file.
        if (apkFile.exists()) {

            apkFile.delete()
        }

        // Throws if no external files directory exists.
        val cacheDir2: File = ContextCompat.getExternalFilesDirs(downloader.context, null).firstOrNull()!!

        val apkSize: Long = apk.size

        // Requires three times the APK size free, e.g. a 50 MB APK needs 150 MB.
        val cacheSize: Long = (apkSize * 3)

        // A failed space query counts as not enough space
        val hasEnoughSpace: Boolean = try {
            downloader.storageManager.getAvailableSpace(cacheDir2) >= cacheSize
        } catch (e: Exception) {
            false
        }

        if (hasEnoughSpace) {

            // Reserve the APK size on the storage volume
            if (Build.VERSION.SDK_INT >= 26) {

                val storageManager = downloader.storageManager.value

                val uuid: UUID = storageManager.getUuidForPath(cacheDir2)
                storageManager.allocateBytes(uuid, apkSize)
            }

            val fileStore = downloader.cacheManager

            return when (val result = fileStore.getApkUrl(apk)) {

                is Success -> {

                    val url = result.data

                    val intent = DownloadingService.getPostDownloadIntent(
                        downloader.context,
                        request.info,
                        url,
                    )

                    // The download runs in the foreground service; success here means only that it
                    // was started.
                    ContextCompat.startForegroundService(downloader.context, intent)

                    Success(Unit)
                }
                is Failure -> {

                    downloader.statusRepository
                        .updateStatus(
                            packageName,
                            InstallStep.NoAction
                        )

                    Failure(result.error)
                }
            }
        }

        else {

            // Shortfall to report, e.g. 150 MB needed with 100 MB free gives 50 MB; a failed query
            // counts as no free space, as above.
            val increase = (cacheSize - try {
                downloader.storageManager.getAvailableSpace(cacheDir2)
            } catch (e: Exception) {
                0L
            })

            // Resets the step from PendingDownload so the app is not left shown as waiting.
            downloader.statusRepository
                .updateStatus(
                    packageName,
                    InstallStep.NoAction
                )

            return Failure(
                InsufficientStorage(increase)
            )
        }
    }
}
