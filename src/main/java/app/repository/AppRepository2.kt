package app.repository

import app.api.ApiSettingsDataSource
import app.models.AppWithStatus
import app.models.InstallState
import app.result.Failure
import app.result.Result
import app.result.Success
import app.status.ApkStatusRepository
import app.store.local.ReviewStore
import binding.handleResult
import catalog.CatalogRepository
import errors.ErrorMapper
import market.ruplay.store.data.datasources.apps.AppRemoteDataSourceImpl
import timber.log.Timber

class AppRepository2(
    val localDataSource: ReviewStore,
    val remoteDataSource: AppRemoteDataSourceImpl,
    val appsStatusDataSource: ApkStatusRepository,
    val fetchSource: CatalogRepository,
    val apiSettingsDataSource: ApiSettingsDataSource
) {

    /**
     * Wraps the lookup so callers get a mapped Failure instead of an exception; the list itself
     * may be null.
     */
    suspend fun checkAppsStatus(type: InstallState)
            : Result<List<AppWithStatus>> =
        try {
            val temp = appsStatusDataSource.getStatusesByAction(type)
            Success(temp)
        } catch (ex: Exception) {
            Timber.e(ex)
            Failure(ErrorMapper.toFailure(ex))
        }

    /**
     * The repository passes itself to the refresh steps, which reach its data sources directly
     * through the public properties.
     */
    suspend fun refreshApp(k: String) =
        handleResult { refreshAppsCoroutine(k, this@AppRepository2) }

    /** The app of [appId] (an id or a package name) fetched from its page and stored with its status. */
    suspend fun fetchApp(appId: String) = handleResult { syncAppsCoroutine(appId, this@AppRepository2) }

    /** The stored app of [packageName] with its install status, as it changes. */
    suspend fun observeAppWithStatus(packageName: String) =
        handleResult { fetchResultCoroutine(packageName, this@AppRepository2) }

    /** Apps of the index matching [query] by name, author, summary or description, as the store keeps them. */
    suspend fun searchApps(query: String) = handleResult { AppSearchQuery(query, this@AppRepository2)() }

    /** The list shown before anything is typed: a blank query matches every app of the index. */
    suspend fun loadDefaultApps() = searchApps("")
}
