package app.draw

import app.models.LoadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import market.ruplay.store.platform.db.AppDatabase

/**
 * The home screen's local showcase source: the sections of the last load. The showcase tables'
 * insert side is not in the tree, so the sections are held here for the process's life.
 */
class OmData {
    lateinit var database: AppDatabase

    /** Null until the first load stores its sections, so observers wait for it. */
    private val showcases = MutableStateFlow<List<LoadItem>?>(null)

    fun observeShowcases(): Flow<List<LoadItem>> = showcases.filterNotNull()

    fun storeShowcases(list: List<LoadItem>) {
        showcases.value = list
    }
}
