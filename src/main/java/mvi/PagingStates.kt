package mvi

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/** True while the first page loads or after it failed. */
fun LazyPagingItems<*>.isLoadingOrError(): Boolean =
    loadState.refresh is LoadState.Loading || loadState.refresh is LoadState.Error
