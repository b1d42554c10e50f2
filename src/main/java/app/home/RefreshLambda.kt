/*
 * Animates the list back to its first item and suspends until the scroll ends; the scope passed in
 * is not used.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class RefreshLambda(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
