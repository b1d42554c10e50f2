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
    for (clear in listOf(__preparedStmtOfDeleteAllShowcase, __preparedStmtOfDeleteBannerRefs, __preparedStmtOfDeleteBannerScreensRefs,
        __preparedStmtOfDeleteAllShowcaseWithType, __preparedStmtOfDeleteAppSuperRefs, __preparedStmtOfDeleteShowcaseWithType,
        __preparedStmtOfClearBanners, __preparedStmtOfClearScreenshots, __preparedStmtOfClearAll)) {
        val statement = clear.acquire()
        try { statement.executeUpdateDelete() } finally { clear.release(statement) }
    }
    __insertAdapterOfStatusShowcaseEntity.insert(showcases.map { it.entity })
    for (relation in showcases) when (relation) {
        is ShowcaseAppsRelation -> __preparedStmtOfViewAllShowcase.insert(relation.apps.map { ShowcaseAppsCrossRefEntity(relation.entity.showcaseId, it.packageName) })
        is ShowcaseAppsSuperRelation -> __preparedStmtOfViewAllShowcaseEntityDetailedLive.insert(relation.apps.map { ShowcaseAppsSuperCrossRefEntity(relation.entity.showcaseId, it.packageName) })
        is ShowcaseCompilationsRelation -> {
            CompilationDao(db, 8).insert(relation.compilations)
            __preparedStmtOfAppShowcaseLive.insert(relation.compilations.map { ShowcaseCompilationCrossRefEntity(relation.entity.showcaseId, it.compilationId) })
        }
        is ShowcaseBannerRelation -> { db.appDetailsLoader().insertAll(listOf(relation.app)); __preparedStmtOfViewAllShowcaseLive.insert(relation.bannerRef) }
        is ShowcaseBannerScreenshotRelation -> { db.appDetailsLoader().insertAll(listOf(relation.app)); __preparedStmtOfViewAllShowcaseDetailed.insert(relation.bannerRef) }
        is ShowcaseBannerAdvertisingRelation -> __preparedStmtOfViewAllShowcaseDb.insert(relation.refEntity)
        is ShowcaseMtsBannerRelation -> relation.refEntity?.let { __preparedStmtOfShowcaseByIdLive.insert(it) }
        is ShowcaseMtsAdvertisingBannerRelation -> __preparedStmtOfShowcaseByIdLive_1.insert(relation.refEntity)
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
    val query = RoomSQLiteQuery.acquire("SELECT * FROM showcase WHERE showcaseId = ?", 1)
    query.bindString(1, showcaseId)
    return CoroutinesRoom.execute(db, true, CancellationSignal(), ShowcaseQueryCallable(this, query, kind)) as ShowcaseRelation?
}

/** The stored apps of an app showcase ([superShowcase]: of a super showcase) in the order written, at most [limit]. */
@Suppress("UNCHECKED_CAST")
suspend fun ShowcaseDao.getShowcaseApps(showcaseId: String, superShowcase: Boolean, limit: Int): List<AppCompoundRelation> {
    val refs = if (superShowcase) "showcase_apps_super_cross_ref" else "showcase_apps_cross_ref"
    val query = RoomSQLiteQuery.acquire("SELECT app.* FROM $refs AS ref INNER JOIN app ON app.packageName = ref.packageName WHERE ref.showcaseId = ? ORDER BY ref.rowid LIMIT ?", 2)
    query.bindString(1, showcaseId)
    query.bindLong(2, limit.toLong())
    return CoroutinesRoom.execute(db, true, CancellationSignal(), AppDetailsQueryCallable(db.appDetailsLoader(), query, 5)) as List<AppCompoundRelation>
}
