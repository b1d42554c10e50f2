package app.search

import ads.parse.DiskCache
import ads.parse.MultiHolder
import androidx.lifecycle.ViewModel
import app.data.AppsRepository
import app.download2.PackageNameProvider
import app.flow2.stateFlowOf
import app.mvi.StateStore
import app.mvi.StateStoreOwner
import app.mvi.flow.AppStateFlow
import app.store.Cursor2
import app.util2.AppHelpers

class SearchAppsViewModel(
    query: String,
    val appsRepository: AppsRepository,
    val database: DiskCache,
    val historyStore: Cursor2,
    val appStore: MultiHolder,
    val getOwnPackageName: PackageNameProvider
) : ViewModel(), StateStoreOwner {
    /**
     * Initial state: empty query, nothing loaded, and isLoadingHistory true so the screen starts
     * in the history-loading state.
     */
    val uiState: AppStateFlow = AppHelpers.lifecycleScopedFlow(
        this,
        SearchAppsScreenState("", null, null, null, null, null, true, null),
        AppComponents(this),
        2
    )
    val queryFlow = stateFlowOf(query)

    /**
     * Set to make the next query change skip the 300 ms typing delay; it is cleared as soon as it
     * is used.
     */
    var skipNextDebounce = false

    override fun stateStore(): StateStore = uiState
}
