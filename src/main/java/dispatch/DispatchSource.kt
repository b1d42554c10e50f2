/*
 * Bundles what the paging loader needs. The mediator and store are kept as given, and the DAO is
 * taken from the database. The remaining constructor arguments are accepted and dropped.
 */
package dispatch

import app.api.ApiSettingsDataSource
import app.status.ApkStatusRepository
import app.store.local.ReviewStore
import app.zaldera.CompilationAppsMediator
import app.zaldera.CompilationStore
import catalog.CatalogRepository
import market.ruplay.store.platform.db.AppDatabase

/**
 * What the compilation apps' loader pages through: the remote mediator, the compilation store and
 * the compilation DAO; the other sources are taken as the graph gives them but not kept.
 */
class DispatchSource(
    @JvmField val mediator: CompilationAppsMediator,
    database: AppDatabase,
    @JvmField val store: CompilationStore,
    apiSettingsDataSource: ApiSettingsDataSource,
    fetchSource: CatalogRepository,
    reviewStore: ReviewStore,
    apkStatusRepository: ApkStatusRepository,
) {
    /**
     * Fetched once at construction, so every read through appLoader uses this one DAO.
     */
    @JvmField val appLoader = database.compilationDao()

    /** The apps of the city-services compilation; no source in the tree names them, so it holds none. */
    @JvmField val serviceIds: List<String> = emptyList()
}
