package app.download2

import android.content.Context
import android.support.v4.media.session.b_2
import app.models.App
import app.models.TaskState
import ads.parse.DiskCache
import cache.OmData
import app.config.AppConstants
import dispatch.Initializer
import errors.ErrorMapper
import market.ruplay.store.platform.services.DownloadingService
import outcome.Failure
import outcome.Outcome
import outcome.Success
import settings.ComponentHolder
import store.domain.Config
import store.domain.Mapper
import app.repository.AppRepository

class DownloadController(
    val context: Context,
    val cacheManager: OmData,
    val statusRepository: AppRepository,
    settings: ComponentHolder,
    val storageManager: DiskCache,
    constants: AppConstants,
    mapper: Mapper
) : Config {

    /**
     * Runs on every construction, before install or cancelAll can be called.
     */
    init {
        Initializer.initialize(context)
    }

    /**
     * Hands the app to the downloading service; any exception is logged and mapped to a TaskState
     * failure instead of propagating.
     */
    fun install(app: App): Outcome {

        return try {

            DownloadingService.install(
                context,
                app
            )

            Success(Unit)
        }
        catch (e: Exception) {

            b_2.K(e)

            val failure: TaskState = ErrorMapper.toFailure(e)

            Failure(failure)
        }
    }

    /**
     * Sends a cancel-all intent to the service; startService can throw, for example when
     * background starts are not allowed, and that becomes a Failure.
     */
    fun cancelAll(): Outcome {

        return try {

            val intent = DownloadingService.getCancelAllDownloadIntent(context)
            context.startService(intent)

            Success(Unit)
        }
        catch (e: Exception) {

            b_2.K(e)

            val failure: TaskState = ErrorMapper.toFailure(e)

            Failure(failure)
        }
    }
}
