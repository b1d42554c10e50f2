// Stand-in for Orbit MVI (org.orbit-mvi, not served): a container holding a view model's state and
// its one-off side effects, changed by intents; only the members the app calls.
package org.orbitmvi.orbit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Container<STATE : Any, SIDE_EFFECT : Any>(initialState: STATE, val scope: CoroutineScope) {
    internal val state = MutableStateFlow(initialState)
    internal val effects = Channel<SIDE_EFFECT>(Channel.BUFFERED)
    internal val reducing = Mutex()
    val stateFlow: StateFlow<STATE> get() = state
    val sideEffectFlow: Flow<SIDE_EFFECT> get() = effects.receiveAsFlow()
}

interface ContainerHost<STATE : Any, SIDE_EFFECT : Any> {
    val container: Container<STATE, SIDE_EFFECT>
}
