package market.ruplay.store.views.root

import Qd.launchInScope
import Tc.MetricaEventSender
import Xb.CountUpdatesSource
import Yd.UiStateFlow
import Yd.UiStateOwner
import ae.MutableUiStateFlow
import androidx.lifecycle.ViewModel
import u2.ViewModelStateFlows
import zd.InitialScreensState

class ScreensViewModel(
    private val countUpdates: CountUpdatesSource,
    private val sendMetricaEvent: MetricaEventSender,
) : ViewModel(),
    UiStateOwner<InitialScreensState> {

    /**
     * The count starts at zero, so the screen shows no updates until a value is first written.
     */
    private val stateFlow: MutableUiStateFlow<InitialScreensState> =
        ViewModelStateFlows(InitialScreensState(0))

    /**
     * Runs once per view model instance, not per screen redraw.
     */
    init {
        launchInScope {
        }
    }

    override fun uiState(): UiStateFlow<InitialScreensState> = stateFlow
}
