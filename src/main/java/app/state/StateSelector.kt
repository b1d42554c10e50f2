/*
 * Narrows recomposition to one field of a screen state through derivedStateOf.
 */
package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/** A screen state as a composable reads it; [select] derives one field that recomposes only when it changes. */
class StateSelector<S>(val read: () -> S)

/**
 * remember has no keys, so the first field lambda is kept for good.
 */
@Composable
fun <S, T> StateSelector<S>.select(field: (S) -> T): State<T> = remember { derivedStateOf { field(read()) } }
