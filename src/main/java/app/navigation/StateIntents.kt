/*
 * Launches a screen's intents in the coroutine scope of its state holder, giving each block a
 * FlowCollector over that holder. dispatchResult writes an outcome back through such a collector
 * by casting the current state to TaskCallback and calling onTask.
 */
package app.navigation

import app.models.TaskCallback
import app.navigation2.NavCommand
import app.result.Failure
import app.result.Result
import compose.ComposeScope
import flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/** Runs an intent of [owner] in its scope; what it throws is logged, not raised. */
fun collectSafely(owner: ComposeScope, block: suspend (FlowCollector<NavCommand>) -> Unit) =
    owner.getState().let { holder ->
        holder.scope.launch {
            // Only Exception is caught, so an Error is not logged here; state updates made before
            // the throw stay in place.
            try { block(FlowCollector(holder)) } catch (e: Exception) { Timber.e(e) }
        }
    }

/** Hands the call's outcome to the state: its failure, or null after a success. */
fun dispatchResult(result: Result<*>, collector: FlowCollector<*>) =
    collector.update { (it as TaskCallback).onTask((result as? Failure)?.error) }
