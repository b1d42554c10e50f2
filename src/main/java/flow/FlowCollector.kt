/*
 * Thin wrapper over one AppStateFlow. state reads its current value, update applies a reducer
 * through the state flow's atomic update, and emit suspends while sending to the side-effect
 * channel.
 */
package flow

import app.state.AppStateFlow
import kotlinx.coroutines.flow.update

/** What an intent sees of its view model: the current state, reducers on it and side effects of type [T]. */
class FlowCollector<T : Any>(private val holder: AppStateFlow) {
    val state: Any get() = holder.state.value

    fun update(reducer: (Any) -> Any) = holder.state.update(reducer)

    suspend fun emit(effect: T) = holder.sideEffects.send(effect)
}
