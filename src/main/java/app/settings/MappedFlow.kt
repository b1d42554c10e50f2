package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits every value of [source] after passing it through [transform]. */
class MappedFlow<T, R>(
    private val source: Flow<T>,
    private val transform: (T) -> R,
) : Flow<R> {

    /**
     * Collection is lazy and sequential: each source value is transformed and emitted before the
     * next is taken, and an exception from the transform ends collection.
     */
    override suspend fun collect(collector: FlowCollector<R>) =
        source.collect { value ->
            collector.emit(transform(value))
        }
}
