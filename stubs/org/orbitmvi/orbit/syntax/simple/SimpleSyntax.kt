// Stand-in for Orbit MVI's simple syntax (not served): intents run on the container's scope,
// reduce replaces the state one reducer at a time, postSideEffect hands an effect to the screen.
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost

class SimpleContext<S : Any>(val state: S)

class SimpleSyntax<S : Any, SE : Any>(internal val container: Container<S, SE>) {
    val state: S get() = container.state.value
}

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.reduce(reducer: SimpleContext<S>.() -> S) {
    container.reducing.withLock { container.state.value = SimpleContext(container.state.value).reducer() }
}

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.postSideEffect(sideEffect: SE) = container.effects.send(sideEffect)

fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(transformer: suspend SimpleSyntax<S, SE>.() -> Unit): Job =
    container.scope.launch { SimpleSyntax(container).transformer() }
