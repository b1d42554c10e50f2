/*
 * Shares vertical scrolling between a SwipeableState and a lazy list. Upward drags go to the
 * swipeable before the list, and any drag the list leaves over goes back to the swipeable. A fling
 * reaches the swipeable either before the list, when the list is at its very top, or after the
 * list.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalMaterialApi::class)
class SwipeFlingConnection(
    private val swipeableState: SwipeableState<Int>,
    private val lazyListState: LazyListState,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        return if (delta < 0 && source == NestedScrollSource.Drag) {
            // performDrag returns the amount it consumed, so the list receives only the rest.
            Offset(0f, swipeableState.performDrag(delta))
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return if (source == NestedScrollSource.Drag) {
            Offset(0f, swipeableState.performDrag(available.y))
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val toFling = available.y
        // Upward flings are taken only while the list shows its first item with no scroll offset.
        return if (toFling < 0 &&
            lazyListState.firstVisibleItemIndex == 0 &&
            lazyListState.firstVisibleItemScrollOffset == 0
        ) {
            swipeableState.performFling(velocity = toFling)
            // Return the fling velocity to prevent the ScrollableContainer from peforming the fling
            available
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // This always consumes whatever velocity the list left over, in either direction.
        swipeableState.performFling(velocity = Offset(available.x, available.y).y)
        return available
    }
}
