/*
 * A RemoteMediator that picks which backend page to fetch for each Paging load type and reports
 * whether more pages remain. Fetching and storing a page runs in servicesRefreshCoroutine inside
 * handleResult, so a failure bound there comes back as MediatorResult.Error instead of an
 * exception.
 */
package app.zaldera

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.models.App
import app.models.PageRequest
import app.result.Failure
import app.result.Success
import app.status.ApkStatusRepository
import app.store.local.ReviewStore
import binding.handleResult
import market.ruplay.store.platform.db.AppDatabase
import qe.RemoteKey
import store.compilations.CompilationApi

/**
 * Fills the database with a compilation's apps page by page from the backend; the compilation
 * apps' paging source reads them back. The next page's number is kept in compilation_apps_remote_key.
 */
@OptIn(ExperimentalPagingApi::class)
class CompilationAppsMediator(
    @JvmField val api: CompilationApi,
    @JvmField val store: CompilationStore,
    @JvmField val reviewStore: ReviewStore,
    @JvmField val apkStatusRepository: ApkStatusRepository,
    @JvmField val database: AppDatabase,
) : RemoteMediator<Int, App>() {
    @JvmField val remoteKeyDao = database.compilationAppsRemoteKeyDao()

    /** The compilation that later loads fetch (the loader sets it before paging starts). */
    @JvmField var compilationId: String? = null

    override suspend fun load(loadType: LoadType, state: PagingState<Int, App>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            // Pages only grow forward from 0, so prepend always reports the end.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // No stored key, or one with a null nextKey, means nothing more to append.
            LoadType.APPEND -> (selectByKeyCoroutine() as RemoteKey?)?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        // The end is reached when the next page number reaches the page count: currentNumber 2 of
        // pagesCount 3 gives 3 >= 3, and a count of 0 ends at once.
        return when (val result = handleResult { servicesRefreshCoroutine(PageRequest(page, state.config.pageSize), loadType, page, this) }) {
            is Success -> MediatorResult.Success(endOfPaginationReached = result.data.currentNumber + 1 >= result.data.pagesCount)
            is Failure -> MediatorResult.Error(IllegalStateException(result.error.toString()))
        }
    }
}
