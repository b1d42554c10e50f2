// Stand-in for orbit-mvi compose (org.orbitmvi.orbit.compose), which no registry serves: only the members this app calls.
package org.orbitmvi.orbit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import org.orbitmvi.orbit.ContainerHost

/**
 * Collects whatever the lifecycle state is, whereas orbit-mvi compose collects only while the
 * lifecycle is at least STARTED.
 */
@Composable
fun <S : Any, SE : Any> ContainerHost<S, SE>.collectAsState(): State<S> = container.stateFlow.collectAsState()

@Composable
fun <S : Any, SE : Any> ContainerHost<S, SE>.collectSideEffect(sideEffect: suspend (SE) -> Unit) {
    val onSideEffect = rememberUpdatedState(sideEffect)
    val flow = container.sideEffectFlow
    LaunchedEffect(flow) { flow.collect { onSideEffect.value(it) } }
}
