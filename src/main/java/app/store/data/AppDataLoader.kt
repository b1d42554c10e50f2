/*
 * Creates the compilation table's adapters over one shared database, and paging sources for a
 * compilation's stored apps. The filtered source turns an empty package list into null before
 * building the same source type, so an empty filter falls back to every app.
 */
package app.store.data

import adapters.DeletionAdapter
import app.ui.adapters.CompilationDao
import market.ruplay.store.platform.db.AppDatabase_Impl

/** DAO over the compilation table (its rows and the apps of each). */
class AppDataLoader(@JvmField val database: AppDatabase_Impl) {
    @JvmField val dataSource = CompilationDao(database, 15)
    @JvmField val keyOrCompilation = CompilationDao(database, 8)
    @JvmField val consumerContext = DeletionAdapter(database, 7)
    @JvmField val helper = DeletionAdapter(database, 8)

    /** The stored apps of the compilation, paged. */
    fun appsPagingSource(compilationId: String) = app.zaldera.CompilationAppsSource(database, compilationId, null)

    /** The stored apps of the compilation that are among [packageNames] (none given: all of them), paged. */
    fun servicesPagingSource(compilationId: String, packageNames: List<String>) =
        app.zaldera.CompilationAppsSource(database, compilationId, packageNames.ifEmpty { null })
}
