package app.zaldera

import android.support.v4.media.session.reportException
import androidx.appcompat.widget.ViewabilityTracker
import androidx.paging.LoadType
import androidx.room.withTransaction
import store.compilations.CompilationApi
import app.status.ApkStatusRepository
import common.toAppError
import common.updateApkStatuses
import market.ruplay.store.platform.db.AppDatabase
import app.models.PageRequest
import app.models.PageResult
import result.Failure2
import result.Success
import app.store.local.ReviewStore
import scope.CoroutineScope

/**
 * Order matters: the key is saved before fetching, so the next page is recorded even when the
 * fetch later fails.
 */
suspend fun ViewabilityTracker.servicesRefreshCoroutine(currentPageUrl: PageRequest, loadType: LoadType, order: Int, provider: CoroutineScope): PageResult {
    // A failed key update is reported and otherwise ignored.
    try {
        val db = this.database as AppDatabase
        db.withTransaction {
            indexedInsertCoroutine(order)
        }
    } catch (t: Exception) {
        reportException(t)
        toAppError(t)
    }

    val api = this.api as CompilationApi
    // bind stops here on a failed fetch, so nothing below runs and no apps are saved or listed.
    val page: PageResult = provider.bind(api.fetch(this.compilationId as String, currentPageUrl))

    val reviews = this.reviewStore as ReviewStore
    provider.bind(reviews.saveAll(page.apps))

    val statusUpdate = try {
        updateApkStatuses(this.apkStatusRepository as ApkStatusRepository, page.apps)
        Success(Unit)
    } catch (t: Exception) {
        reportException(t)
        Failure2(toAppError(t))
    }
    // A failed status update is reported and then stops the load through bind, unlike the key
    // update above.
    provider.bind(statusUpdate)

    val store = this.store as CompilationStore
    val compilationId = this.compilationId as String
    val ids = page.apps.map { it.id }
    // Appending and prepending add ids to the list; only a refresh replaces the whole list for
    // this compilation.
    if (loadType != LoadType.REFRESH) {
        store.insertApps(compilationId, ids)
        return page
    }
    store.replaceApps(compilationId, ids)
    return page
}
