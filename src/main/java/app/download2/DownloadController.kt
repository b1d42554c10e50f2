/*
 * Passes install and cancel-all requests to DownloadingService and turns each outcome into a
 * Result. A call that returns gives Success(Unit). Any exception is logged with Timber, mapped by
 * ErrorMapper to a TaskState and wrapped in Failure. The context, APK file store, status
 * repository and disk cache are kept as properties for download steps to read. Settings, constants
 * and mapper are constructor parameters only and are not stored.
 */
package app.download2

import android.content.Context
import app.models.App
import app.models.TaskState
import apk.download.ApkFileStore
import app.cache.DiskCache
import app.settings.AppSettings
import app.config.AppConstants
import errors.ErrorMapper
import market.ruplay.store.platform.services.DownloadingService
import app.result.Failure
import app.result.Result
import app.result.Success
import timber.log.Timber
import store.domain.Config
import store.domain.Mapper
import app.repository.AppRepository

class DownloadController(
    val context: Context,
    val cacheManager: ApkFileStore,
    val statusRepository: AppRepository,
    settings: AppSettings,
    val storageManager: DiskCache,
    constants: AppConstants,
    mapper: Mapper
) : Config {

    override fun install(app: App): Result<Unit> {

        return try {

            DownloadingService.install(
                context,
                app
            )

            Success(Unit)
        }
        catch (e: Exception) {

            Timber.e(e)

            val failure: TaskState = ErrorMapper.toFailure(e)

            Failure(failure)
        }
    }

    override fun cancelAll(): Result<Unit> {

        return try {

            val intent = DownloadingService.getCancelAllDownloadIntent(context)
            // Cancellation is sent to the service as an intent, so this only fails if starting the
            // service throws.
            context.startService(intent)

            Success(Unit)
        }
        catch (e: Exception) {

            Timber.e(e)

            val failure: TaskState = ErrorMapper.toFailure(e)

            Failure(failure)
        }
    }
}
