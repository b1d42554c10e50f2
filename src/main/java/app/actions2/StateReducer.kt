/*
 * Reducer function that rebuilds the state through the owner's reducer, keeping content, mode,
 * widget and flag and replacing only the status.
 */
package app.actions2

import app.payment.state.IdleState
import app.payment.state.LoadingState
import app.screenstate.ReducerState

internal class StateReducer(private val owner: PaymentViewModel, private val kind: Int) : (ReducerState) -> ReducerState {
    /**
     * Kind 0 sets the loading status; any other kind sets idle.
     */
    override operator fun invoke(state: ReducerState): ReducerState = when (kind) {
        0 -> owner.reducer.reduce(state.content, LoadingState, state.mode, state.widget, state.flag)
        else -> owner.reducer.reduce(state.content, IdleState, state.mode, state.widget, state.flag)
    }
}
