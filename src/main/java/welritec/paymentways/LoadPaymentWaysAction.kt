/*
 * Under the owner's mutex, loads payment ways for the current selection, updates analytics, picks
 * a way and publishes the list.
 */
package welritec.paymentways

import kotlinx.coroutines.sync.withLock
import welritec.analytics.update

internal class LoadPaymentWaysAction(private val viewModel: AppInfo) {
    suspend fun run() = viewModel.mutex.withLock {
        val selectedWay = viewModel.selector.selectionFlow.value
        val ways = AppInfo.fetchWays(viewModel, selectedWay)
        viewModel.widgets = ways.map { it.widget }
        viewModel.analytics.update(viewModel.widgets)
        AppInfo.applyWays(viewModel, ways)
        (ways.firstOrNull { it.selected } ?: ways.firstOrNull())?.widget
            ?.let { viewModel.selector.selectWay(it) }
        viewModel.paymentWays.emit(ways)
    }
}
