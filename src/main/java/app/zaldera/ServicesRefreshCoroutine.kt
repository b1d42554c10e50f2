/*
 * Loads one page of a compilation's apps from the API and writes it locally. It first updates the
 * remote key in a database transaction, then fetches the page, then stores reviews and APK
 * statuses for the page's apps, and finally saves the compilation's app order. The result of each
 * step after the key update goes to provider.bind.
 */
package app.zaldera

import timber.log.Timber
import app.zaldera.CompilationAppsMediator as ViewabilityTracker
import androidx.paging.LoadType
import androidx.room.withTransaction
import store.compilations.CompilationApi
import app.status.ApkStatusRepository
import errors.toAppError
import app.models.App
import app.status.StatusListLambda
import market.ruplay.store.platform.db.AppDatabase
import app.models.PageRequest
import app.models.PageResult
import app.result.Failure as Failure2
import app.result.Success
import app.store.local.ReviewStore
import binding.ResultScope as CoroutineScope

suspend fun ViewabilityTracker.servicesRefreshCoroutine(currentPageUrl: PageRequest, loadType: LoadType, order: Int, provider: CoroutineScope): PageResult<App> {
    // A failed key update is reported and otherwise ignored.
    try {
        val db = this.database as AppDatabase
        db.withTransaction {
            indexedInsertCoroutine(order)
        }
    } catch (t: Exception) {
        Timber.e(t)
        t.toAppError()
    }

    val api = this.api as CompilationApi
    val page: PageResult<App> = provider.bind(api.fetch(this.compilationId as String, currentPageUrl))

    val reviews = this.reviewStore as ReviewStore
    provider.bind(reviews.insertReviews(page.data))

    val statusUpdate = try {
        // An exception while updating statuses becomes a Failure, so it reaches bind the same way
        // as the other steps' results and does not escape this method.
        StatusListLambda(page.data, this.apkStatusRepository as ApkStatusRepository)()
        Success(Unit)
    } catch (t: Exception) {
        Timber.e(t)
        Failure2(t.toAppError())
    }
    provider.bind(statusUpdate)

    val store = this.store as CompilationStore
    val compilationId = this.compilationId as String
    val ids = ArrayList(page.data.map { it.packageName })
    // A REFRESH load goes to updateCompilationApps, while APPEND and PREPEND go to
    // saveCompilationApps. Both paths return the same fetched page.
    if (loadType != LoadType.REFRESH) {
        provider.bind(store.saveCompilationApps(compilationId, ids))
        return page
    }
    provider.bind(store.updateCompilationApps(compilationId, ids))
    return page
}
