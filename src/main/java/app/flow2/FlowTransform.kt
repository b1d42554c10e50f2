package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** A flow's values as the mode passes them on: mode 2 passes a value only when it differs from the one before. */
class FlowTransform<T>(private val source: Flow<T>, private val mode: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = (if (mode == 2) source.distinctUntilChanged() else source).collect(collector)
}
