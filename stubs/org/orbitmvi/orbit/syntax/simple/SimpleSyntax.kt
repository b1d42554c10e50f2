// Stand-in for orbit-mvi (org.orbitmvi.orbit), which no registry serves: only the members this app calls.
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost

/** The receiver of an intent: reads the current state, reduces it and posts side effects. */
class SimpleSyntax<S : Any, SE : Any>(internal val container: Container<S, SE>) {
    val state: S get() = container.currentState
}

/** The receiver of a reducer: the state the reduction starts from. */
class SimpleContext<S : Any>(val state: S)

fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(transformer: suspend SimpleSyntax<S, SE>.() -> Unit): Job =
    container.orbit(transformer)

/** Reducers of the tree also come as plain Function1 objects typed Any, so the new state is taken as S. */
@Suppress("UNCHECKED_CAST")
suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.reduce(reducer: SimpleContext<S>.() -> Any?) =
    container.reduce { SimpleContext(it).reducer() as S }

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.postSideEffect(sideEffect: SE) = container.post(sideEffect)
