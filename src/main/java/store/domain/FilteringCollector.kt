/*
 * Wraps a downstream collector and, unless told to keep it, drops the app's own package from each
 * emitted list before forwarding it.
 */
package store.domain

import kotlinx.coroutines.flow.FlowCollector
import app.models.AppWithStatus

/**
 * [FlowCollector] со встроенной логикой фильтрации
 */
class FilteringCollector(
    private val upstream: FlowCollector<List<AppWithStatus>>,
    private val includeOwnPackage: Boolean,
    private val ownPackage: String,
) : FlowCollector<List<AppWithStatus>> {

    override suspend fun emit(value: List<AppWithStatus>) {
        // Every list is forwarded, even when filtering leaves it empty.
        val filtered = value.filter { includeOwnPackage || it.info.packageName != ownPackage }
        upstream.emit(filtered)
    }
}
