/*
 * Writes and reads the stored home showcases as Room extension functions on ShowcaseDao.
 * insertShowcases empties the showcase table and its ref tables, then refills them inside one
 * transaction, sending each relation subtype to the batch insert for its own ref table.
 * observeShowcases wraps the ordered showcase query in a Flow. getShowcase and getShowcaseApps run
 * one-shot queries on Room's coroutine executor. The reads order rows by rowid, so they return
 * rows in the order the last insertShowcases wrote them.
 */
package app.store.data

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.model2.AppCompoundRelation
import app.showcase.db.*
import app.ui.adapters.CompilationDao
import kotlinx.coroutines.flow.Flow

// The absent members of ShowcaseDao: the one-transaction write of the home's showcases and the reads
// of the showcase list and of each showcase's contents.

/**
 * Replaces the stored showcases with [showcases] in one transaction: the showcase rows, their refs,
 * the banners' apps and the compilations (the apps of app showcases are written by their caller).
 */
suspend fun ShowcaseDao.insertShowcases(showcases: List<ShowcaseRelation>) = db.withTransaction {
    // ExecuteStatementCallable's kinds 0-8 clear the showcase table and its eight ref tables;
    // InsertBatchCallable's kind picks the ref table a batch goes to.
    for (kind in 0..8) ExecuteStatementCallable(this, kind).call()
    // All showcase rows go in as one batch before the loop, so each ref below is written after its
    // showcase row. If any later step throws, withTransaction rolls back the clearing as well, and
    // the previously stored showcases stay in place.
    __insertAdapterOfStatusShowcaseEntity.insert(showcases.map { it.entity })
    // Relations are handled one at a time in list order, so the refs of each ref table keep the
    // showcases' order.
    for (relation in showcases) {
        // Every ref written for this relation uses this showcaseId, which ties the ref rows back
        // to the showcase row inserted above.
        val id = relation.entity.showcaseId
        // The when only selects a batch callable, and ?.call() runs it. Subtypes that reach else
        // produce null, so only their showcase row is stored.
        when (relation) {
            is ShowcaseAppsRelation -> InsertBatchCallable(this, ArrayList(relation.apps.map { ShowcaseAppsCrossRefEntity(id, it.packageName) }), 0)
            is ShowcaseAppsSuperRelation -> InsertBatchCallable(this, ArrayList(relation.apps.map { ShowcaseAppsSuperCrossRefEntity(id, it.packageName) }), 2)
            is ShowcaseCompilationsRelation -> {
                // Kind 8 is the compilation table with REPLACE, so a compilation already stored
                // under the same compilationId is overwritten before the cross refs point at it.
                CompilationDao(db, 8).insert(relation.compilations)
                // One cross ref is written per compilation, in the relation's order. For example,
                // compilations c1 and c2 in showcase s give the refs (s, c1) and (s, c2).
                InsertBatchCallable(this, ArrayList(relation.compilations.map { ShowcaseCompilationCrossRefEntity(id, it.compilationId) }), 1)
            }
            is ShowcaseBannerRelation -> { db.appDetailsLoader().insertAll(listOf(relation.app)); InsertBatchCallable(this, arrayListOf(relation.bannerRef), 5) }
            is ShowcaseBannerScreenshotRelation -> { db.appDetailsLoader().insertAll(listOf(relation.app)); InsertBatchCallable(this, arrayListOf(relation.bannerRef), 6) }
            is ShowcaseBannerAdvertisingRelation -> InsertBatchCallable(this, arrayListOf(relation.refEntity), 4)
            is ShowcaseMtsBannerRelation -> InsertBatchCallable(this, ArrayList(listOfNotNull(relation.refEntity)), 3)
            is ShowcaseMtsAdvertisingBannerRelation -> InsertBatchCallable(this, arrayListOf(relation.refEntity), 7)
            else -> null
        }?.call()
    }
}

/** The stored showcases in the order they were written; emits again whenever the showcase table changes. */
@Suppress("UNCHECKED_CAST")
fun ShowcaseDao.observeShowcases() = CoroutinesRoom.createFlow(db, false, arrayOf("showcase"),
    ShowcaseQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM showcase ORDER BY rowid", 0), 1)) as Flow<List<ShowcaseEntity>>

/**
 * One stored showcase with its refs, as ShowcaseQueryCallable's [kind] builds it (3 compilations,
 * 4 banner, 5 advertising banner, 6 MTS banner, 7 MTS advertising banner, 8 screenshot banner); null when absent.
 */
suspend fun ShowcaseDao.getShowcase(showcaseId: String, kind: Int): ShowcaseRelation? {
    // The second argument to acquire is the number of bind slots, and it must match the single ?
    // in the SQL.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM showcase WHERE showcaseId = ?", 1)
    // Bind indexes are 1-based, so index 1 fills the only placeholder.
    query.bindString(1, showcaseId)
    // The callable's kind decides which relation type it assembles from the row. The nullable cast
    // lets a missing showcaseId come back as null.
    return CoroutinesRoom.execute(db, true, CancellationSignal(), ShowcaseQueryCallable(this, query, kind)) as ShowcaseRelation?
}

/** The stored apps of an app showcase ([superShowcase]: of a super showcase) in the order written, at most [limit]. */
@Suppress("UNCHECKED_CAST")
suspend fun ShowcaseDao.getShowcaseApps(showcaseId: String, superShowcase: Boolean, limit: Int): List<AppCompoundRelation> {
    // Only two fixed table names can be interpolated here, chosen by the Boolean, so showcaseId
    // and limit stay as bound parameters.
    val refs = if (superShowcase) "showcase_apps_super_cross_ref" else "showcase_apps_cross_ref"
    // The INNER JOIN drops refs whose package has no app row. For refs A, B, C where B has no app
    // row, the result is A, C. ORDER BY ref.rowid keeps the order in which insertShowcases wrote
    // the refs.
    val query = RoomSQLiteQuery.acquire("SELECT app.* FROM $refs AS ref INNER JOIN app ON app.packageName = ref.packageName WHERE ref.showcaseId = ? ORDER BY ref.rowid LIMIT ?", 2)
    query.bindString(1, showcaseId)
    // In SQLite a negative LIMIT sets no upper bound, so passing a negative limit returns every
    // matching app.
    query.bindLong(2, limit.toLong())
    // Passing true runs the query and any relation loading inside one transaction, so all parts of
    // the result come from the same database state.
    return CoroutinesRoom.execute(db, true, CancellationSignal(), AppDetailsQueryCallable(db.appDetailsLoader(), query, 5)) as List<AppCompoundRelation>
}
