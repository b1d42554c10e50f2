package market.ruplay.store.views.more

import adapters.ListenerAdapter
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import app.config.AppConstants
import metrica.MetricaEventSender
import models.OwnPackageNameProvider
import moremodel.MoreLoader
import moremodel.MoreState
import prefs.SettingsStore
import statecontainer.ViewModelStateFlows
import uistate.UiStateOwner
import usecases.InstallQueueSource

class MoreViewModel(
    private val constants: AppConstants,
    private val installSource: InstallQueueSource,
    private val authRepository: AuthRepository,
    private val settings: SettingsStore,
    private val secondAuthRepository: AuthRepository,
    private val sendMetricaEvent: MetricaEventSender,
) : ViewModel(), UiStateOwner<MoreState> {

    /**
     * The support address is fixed here rather than read from constants.
     */
    override val uiState = ViewModelStateFlows.stateContainer(
        owner = this,
        initialState = MoreState(
            supportEmail = "support@store.example",
            false,
            false,
            OwnPackageNameProvider,
            null,
        ),
        loader = MoreLoader(this),
    )

    /**
     * The first argument identifies this listener; 3, 4 and 5 are used by the updates, main and
     * more screens.
     */
    private val settingsListener = ListenerAdapter(5, this)

}
