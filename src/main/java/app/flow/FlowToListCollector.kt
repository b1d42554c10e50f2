package app.flow

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the flow of [source], gathering its elements in a list that is
 * handed to the collector together with [collector].
 */
class FlowToListCollector(
    val source: AppCompanion,
    val collector: R.Z_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * The list starts empty and fills as the source flow emits, so the collector sees elements in
     * the order they arrive.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val elements = ArrayList<Any?>()
        val sourceFlow = source.flow
        val collectorFlow = ListStateCollector(
            0,
            elements,
            collector
        )
        sourceFlow.collect(collectorFlow)
    }
}
