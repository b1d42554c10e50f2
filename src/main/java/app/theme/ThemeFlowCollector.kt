package app.theme

import app.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class ThemeFlowCollector(private val viewModel: HomeViewModel) : suspend (FlowCollector) -> Unit {

    /**
     * Repeated equal modes are dropped so the collector sees only real changes.
     */
    override suspend fun invoke(collector: FlowCollector) {
        viewModel.repository.component.settings.themeMode
            .distinctUntilChanged()
            .collect(FlowCollectorAdapter(collector, 0))
    }
}
