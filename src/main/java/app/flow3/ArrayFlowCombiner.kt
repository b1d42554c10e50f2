/*
 * Merges several flows into arrays of their latest values. One coroutine per flow feeds indexed
 * values into a shared channel, and one receiving loop keeps the newest value for each index. It
 * passes the array to the collector only after every flow has produced at least one value, and a
 * burst of queued values yields a single emission.
 */
package app.flow3

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ArrayFlowCombiner(
    private val target: FlowCollector<Any?>,
    private val onComplete: () -> Array<Any?>?,
    private val collector: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    private val flows: Array<Flow<Any?>>,
) {

    /**
     * Sentinel for a slot with no value yet. It is compared by identity, so a flow that emits null
     * still fills its slot.
     */
    private val unset = Any()

    suspend fun CoroutineScope.combine() {
        val size = flows.size
        if (size == 0) return
        val results = Array<Any?>(size) { unset }
        val resultChannel = Channel<IndexedValue<Any?>>(size)
        val numFlows = AtomicInteger(size)
        repeat(size) { index ->
            launch {
                collectFlow(flows, index, numFlows, resultChannel)
            }
        }
        val rotations = ByteArray(size)
        var numberMissed = size
        var remaining: Byte = 0

        while (true) {
            // For example, with two flows and (0,a),(0,b) queued, a is stored and index 0 is
            // stamped. Then b overwrites a and the repeat ends the batch. numberMissed stays 1, so
            // nothing is emitted until flow 1 sends a value.
            remaining++
            var result = resultChannel.receiveCatching().getOrNull() ?: break
            // Take in values that are already queued until a flow repeats within this rotation
            while (true) {
                val ix = result.index
                val previous = results[ix]
                results[ix] = result.value
                if (previous === unset) numberMissed--
                if (rotations[ix] == remaining) break
                rotations[ix] = remaining
                result = resultChannel.tryReceive().getOrNull() ?: break
            }
            if (numberMissed == 0) {
                // Every flow has produced a value, so the latest ones are handed over
                val typedResults = onComplete.invoke()
                // With null, the shared results array itself is passed, and later rotations keep
                // writing into it.
                if (typedResults == null) {
                    collector.invoke(target, results)
                } else {
                    results.copyInto(typedResults)
                    collector.invoke(target, typedResults)
                }
            }
        }
    }
}
