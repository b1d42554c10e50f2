/*
 * Pairs a suspending block with a collector and runs the block on that collector inside the
 * caller's scope.
 */
package app.flow3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class FlowRunner(
    private val block: suspend CoroutineScope.(collector: FlowCollector<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>,
) {
    suspend fun CoroutineScope.run() = block(collector)
}
