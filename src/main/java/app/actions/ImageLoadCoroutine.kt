/*
 * Loads the latest snapshot request, cancelling stale loads, and hands each resulting state to
 * updateState.
 */
package app.actions

import androidx.compose.runtime.snapshotFlow
import app.snapshot.StateSource
import kotlinx.coroutines.flow.mapLatest

suspend fun ImageViewModel.imageLoadCoroutine() :Unit {
    snapshotFlow(StateSource(this, 3))
        .mapLatest { loadImageCoroutine(it) }
        .collect(ViewStateCollector(this, 0))
}
