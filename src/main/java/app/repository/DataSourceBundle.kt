/*
 * Collects the compilation, review, status, catalog, settings and dispatch sources in one
 * constructor call.
 */
package app.repository

import app.api.ApiSettingsDataSource as ApiSettingsSource
import app.zaldera.CompilationStore
import store.compilations.CompilationApi
import catalog.CatalogRepository as AppFetchSource
import app.store.local.ReviewStore
import app.status.ApkStatusRepository
import dispatch.DispatchSource

/**
 * Only localDataSource and auxiliarySource are declared with val, so only these two can be read
 * from an instance.
 */
class DataSourceBundle(
    val localDataSource: CompilationStore,
    remoteDataSource: CompilationApi,
    appLocalDataSource: ReviewStore,
    appStatusDataSource: ApkStatusRepository,
    fetchSource: AppFetchSource,
    apiSettingsDataSource: ApiSettingsSource,
    val auxiliarySource: DispatchSource,
)
