/*
 * Exposes the login screen's UI state through UiStateOwner, kept in a container owned by this view
 * model.
 */
package market.ruplay.store.feature.login.screens.login

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import loginmodel.LoginState
import metrica.MetricaEventSender
import statecontainer.ViewModelStateFlows
import uistate.UiStateOwner

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val sendMetricaEvent: MetricaEventSender,
) : ViewModel(),
    UiStateOwner<LoginState> {

    /**
     * Starts with two empty strings, a false flag and null.
     */
    override val uiState = ViewModelStateFlows.stateContainer(
        owner = this,
        initialState = LoginState("", "", false, null)
    )

}
