/*
 * A cold Flow: each collect starts collecting upstream again. Every list passes through a
 * FilteringCollector built with showHidden and ownPackage before it reaches the collector.
 */
package store.domain

import app.models.AppWithStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The lists of [upstream] as StatusQueryUseCase returns them: without the store's own package
 * unless [showHidden] is set.
 */
class FilteredFlow(
    private val upstream: Flow<List<AppWithStatus>>,
    private val showHidden: Boolean,
    private val ownPackage: String,
) : Flow<List<AppWithStatus>> {
    override suspend fun collect(collector: FlowCollector<List<AppWithStatus>>) =
        upstream.collect(FilteringCollector(collector, showHidden, ownPackage))
}
