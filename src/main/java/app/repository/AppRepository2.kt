package app.repository

import android.support.v4.media.session.ErrorLogger
import app.effect.resultOf
import app.models.InstallState
import app.models.App
import app.state.Failure2
import app.state.Result
import app.state.Success
import app.payment.ErrorMapper
import app.store.local.ReviewStore
import app.remote.AppRemoteSource
import app.status.ApkStatusRepository
import app.fetch.AppFetchSource
import app.settings.ApiSettingsSource

class AppRepository2(
    val localDataSource: ReviewStore,
    val remoteDataSource: AppRemoteSource,
    val appsStatusDataSource: ApkStatusRepository,
    val fetchSource: AppFetchSource,
    val apiSettingsDataSource: ApiSettingsSource
) {

    /**
     * Wraps the lookup so callers get a mapped Failure2 instead of an exception; the list itself
     * may be null.
     */
    suspend fun checkAppsStatus(type: InstallState)
            : Result<List<App>?> =
        try {
            val temp = appsStatusDataSource.getStatusesByAction(type)
            Success(temp)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
            Failure2(ErrorMapper.map(ex))
        }

    /**
     * The repository passes itself to the refresh steps, which reach its data sources directly
     * through the public properties.
     */
    suspend fun refreshApp(k: String) =
        resultOf { refreshAppsCoroutine(k, this@AppRepository2) }
}
