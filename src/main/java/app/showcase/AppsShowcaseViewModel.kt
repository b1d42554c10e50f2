/*
 * Loads the showcase for the given id once, at construction, and publishes screen state through a
 * flow; each step of the load updates that flow in order.
 */
package app.showcase

import androidx.lifecycle.ViewModel
import app.details.FunctionDispatcher
import metrica.MetricaEventSender
import app.models.AppsShowcase
import app.navigation.collectSafely
import app.state.AppStateFlow
import compose.ComposeScope
import app.result.Failure as Failure2
import app.result.Success

class AppsShowcaseViewModel(
    @JvmField val showcaseId: String?,
    @JvmField val getShowcase: store.domain.RemoveOwnPackageUseCase,
    @JvmField val sendMetricaEvent: MetricaEventSender
) : ViewModel(), ComposeScope {

    /**
     * Starts as loading with no name, apps or failure, so the screen shows loading until the first
     * load completes.
     */
    @JvmField val state: AppStateFlow = app.state.lifecycleScopedFlow(this, AppsShowcaseState("", false, true, null, null))

    init {
        collectSafely(this) { collector ->
            collector.update(FunctionDispatcher(12))
            val result = getShowcase(showcaseId)
            when (result) {
                is Failure2 -> {}
                is Success -> {
                    val showcase = result.data as AppsShowcase
                    // Passes 0 here, whereas the refresh path passes 1 for the same showcase.
                    collector.update(app.showcase.applyShowcase(showcase, 0))
                }
            }

            app.navigation.dispatchResult(result, collector)
        }
    }

    override fun getState(): AppStateFlow {
        return state
    }
}
