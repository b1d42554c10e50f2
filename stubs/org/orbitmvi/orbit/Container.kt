// Stand-in for orbit-mvi (org.orbitmvi.orbit), which no registry serves: only the members this app calls.
package org.orbitmvi.orbit

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

interface ContainerHost<S : Any, SE : Any> {
    val container: Container<S, SE>
}

/** Holds the state and the side effects; intents run in [scope], reductions one at a time. onCreate runs on first use. */
class Container<S : Any, SE : Any>(
    initialState: S,
    private val scope: CoroutineScope,
    private val onCreate: (suspend SimpleSyntax<S, SE>.() -> Unit)? = null,
) {
    /**
     * Unlike orbit-mvi, where Container is an interface whose settings choose dispatchers, buffer
     * size and an exception handler, this stub is a single class with no settings that runs each
     * intent on the given scope's own dispatcher.
     */
    private val state = MutableStateFlow(initialState)
    private val sideEffects = Channel<SE>(Channel.BUFFERED)
    private val reduceLock = Mutex()
    private val created = AtomicBoolean(onCreate == null)

    private val states = state.asStateFlow()
    private val effects = sideEffects.receiveAsFlow()
    val stateFlow: StateFlow<S> get() = start().let { states }
    val sideEffectFlow: Flow<SE> get() = start().let { effects }

    fun orbit(intent: suspend SimpleSyntax<S, SE>.() -> Unit): Job {
        start()
        return scope.launch { SimpleSyntax(this@Container).intent() }
    }

    internal val currentState: S get() = state.value

    internal suspend fun reduce(reducer: (S) -> S) = reduceLock.withLock { state.value = reducer(state.value) }

    internal suspend fun post(sideEffect: SE) = sideEffects.send(sideEffect)

    private fun start() {
        if (created.compareAndSet(false, true)) orbit(onCreate!!)
    }
}
