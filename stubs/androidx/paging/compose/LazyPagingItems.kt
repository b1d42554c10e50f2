// Stand-in for androidx.paging:paging-compose, which no registry here serves: only the members the app
// calls (LazyPagingItems, collectAsLazyPagingItems, itemKey, itemContentType), on paging-common's
// PagingDataPresenter.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/** The items a PagingData flow has loaded so far, and its load states, as Compose state. */
class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main.immediate) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) { snapshot = snapshot() }
    }
    private var snapshot: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())

    /**
     * Until the presenter reports a state, refresh here is NotLoading(false), unlike
     * paging-compose, where it starts as Loading.
     */
    var loadState: CombinedLoadStates by mutableStateOf(
        presenter.loadStateFlow.value ?: CombinedLoadStates(IncompleteLoad, IncompleteLoad, IncompleteLoad, LoadStates(IncompleteLoad, IncompleteLoad, IncompleteLoad))
    )
        private set

    val itemCount: Int get() = snapshot.size

    /** The item at [index], asking the presenter to load around it; null while it is a placeholder. */
    operator fun get(index: Int): T? {
        presenter[index]
        return snapshot[index]
    }

    fun peek(index: Int): T? = snapshot[index]
    fun refresh() { presenter.refresh() }
    fun retry() { presenter.retry() }

    internal suspend fun collectItems() { flow.collect { presenter.collectFrom(it) } }
    internal suspend fun collectLoadState() { presenter.loadStateFlow.collect { if (it != null) loadState = it } }

    private companion object {
        val IncompleteLoad = LoadState.NotLoading(false)
    }
}

/**
 * Takes no CoroutineContext, unlike the paging-compose version, and collects in the
 * LaunchedEffect's own context.
 */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) { items.collectItems() }
    LaunchedEffect(items) { items.collectLoadState() }
    return items
}

/** A list key from [key] for loaded items; placeholders are keyed by their index (a String, saveable). */
fun <T : Any> LazyPagingItems<T>.itemKey(key: ((T) -> Any)? = null): (Int) -> Any = { index ->
    val item = if (key == null) null else peek(index)
    if (item == null) "paging_placeholder_$index" else key!!(item)
}

/** A content type from [contentType] for loaded items; placeholders share one type. */
fun <T : Any> LazyPagingItems<T>.itemContentType(contentType: ((T) -> Any?)? = null): (Int) -> Any? = { index ->
    val item = if (contentType == null) null else peek(index)
    if (contentType == null) null else if (item == null) PagingPlaceholderContentType else contentType(item)
}

private object PagingPlaceholderContentType
