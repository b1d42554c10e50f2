/*
 * Keeps the root screen's count of apps that have updates in an Orbit container and turns tab
 * clicks into intents. The count comes from one long-running collection started at construction,
 * and each emission replaces the whole ScreensState.
 */
package market.ruplay.store.views.root

import store.domain.StatusCounter
import androidx.lifecycle.ViewModel
import app.navigation4.ScreensState
import metrica.MetricaEventSender
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class ScreensViewModel(
    private val countUpdates: StatusCounter,
    private val sendMetricaEvent: MetricaEventSender,
) : ViewModel(),
    ContainerHost<ScreensState, Any> {

    /**
     * Starts at 0 so observers get a count before the first emission arrives.
     */
    override val container: Container<ScreensState, Any> = container(ScreensState(0))

    init {
        intent {
            // collect does not return while the flow stays active, so this intent keeps running in
            // the container's scope; an emission of 3, for example, reduces to ScreensState(3).
            countUpdates.observeByStatus(listOf(app.models.InstallState.HasUpdate)).collect { count -> reduce { ScreensState(count) } }
        }
    }

    /** A tab's click reports bottom_menu_click with its section. */
    @Suppress("UNCHECKED_CAST")
    fun onTabClicked(section: String) = intent(app.navigation4.SearchQueryCoroutine(this, section, null) as suspend org.orbitmvi.orbit.syntax.simple.SimpleSyntax<ScreensState, Any>.() -> Unit)
}
