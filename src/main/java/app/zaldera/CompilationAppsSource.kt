/*
 * Reads a compilation's package names from apps_compilations_ref with raw SQL and loads each app's
 * details through the app details loader. An observer on the ref and app tables invalidates the
 * source on any write, and Paging then asks for a new one.
 */
package app.zaldera

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import app.mappers.toDomainModel
import app.models.App
import app.store.data.getAppDetails
import market.ruplay.store.platform.db.AppDatabase

/**
 * The stored apps of a compilation (only those of [packageNames] when given), in the order they
 * were saved, keyed by offset; a write to the compilation refs or the apps reloads it.
 */
class CompilationAppsSource(private val database: AppDatabase, private val compilationId: String, private val packageNames: List<String>?) :
    PagingSource<Int, App>() {
    private val observer = object : InvalidationTracker.Observer(arrayOf("apps_compilations_ref", "app")) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        // Registered weakly and removed once the source is invalidated, so dead sources stop
        // listening.
        database.invalidationTracker.addWeakObserver(observer)
        registerInvalidatedCallback { database.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, App> = try {
        val offset = params.key ?: 0
        val names = database.openHelper.readableDatabase.query(
            "SELECT packageName FROM apps_compilations_ref WHERE compilationId = ? ORDER BY rowid LIMIT ? OFFSET ?",
            arrayOf<Any>(compilationId, params.loadSize, offset),
        ).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        val dao = database.appDetailsLoader()
        // The filter runs after LIMIT, so a page can hold fewer apps than names: 20 names with 5
        // in packageNames give 5 apps, yet the next key still moves by 20.
        val apps = names.filter { packageNames == null || it in packageNames }.map { dao.getAppDetails(it).toDomainModel() }
        // prevKey steps back one load size without going below 0 (offset 10 with loadSize 20 gives
        // 0), and is null at offset 0. Fewer names than asked for ends the list.
        LoadResult.Page(apps, if (offset == 0) null else maxOf(0, offset - params.loadSize), if (names.size < params.loadSize) null else offset + names.size)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    /**
     * With no refresh key, a reload starts again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, App>): Int? = null
}
