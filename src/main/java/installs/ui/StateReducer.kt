/*
 * Reducer function that writes one Int into a state field chosen by kind.
 */
package installs.ui

import app.mvi.ReduceContext
import app.review.OnSendReviewState
import app.navigation4.ScreensState

class StateReducer(
    private val value: Int,
    private val kind: Int
) : (ReduceContext<*>) -> Any {

    /**
     * kind selects the target: 0 sets InstallsState.countUpdates, 1 sets
     * InstallsState.selectedTabIndex, 2 sets ScreensState.updatesCount, and any other value sets
     * OnSendReviewState.maxTextLength; a context state of another type throws ClassCastException.
     */
    override fun invoke(context: ReduceContext<*>): Any = when (kind) {
        0 -> (context.state as InstallsState).copy(
            countUpdates = this.value
        )
        1 -> (context.state as InstallsState).copy(
            selectedTabIndex = this.value
        )
        2 -> (context.state as ScreensState).copy(updatesCount = this.value)
        else -> (context.state as OnSendReviewState).copy(maxTextLength = this.value)
    }
}
