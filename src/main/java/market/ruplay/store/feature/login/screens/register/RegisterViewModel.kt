/*
 * Exposes the registration screen's UI state through UiStateOwner, kept in a container owned by
 * this view model, and holds the app context, auth repository, constants and event sender it was
 * built with.
 */
package market.ruplay.store.feature.login.screens.register

import android.content.Context
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import app.config.AppConstants
import metrica.MetricaEventSender
import models.InputState
import registermodel.RegisterState
import statecontainer.ViewModelStateFlows
import uistate.UiStateOwner

class RegisterViewModel(
    private val appContext: Context,
    private val authRepository: AuthRepository,
    private val constants: AppConstants,
    private val sendMetricaEvent: MetricaEventSender,
) : ViewModel(),
    UiStateOwner<RegisterState> {

    /**
     * Begins with all four input fields as InputState.Empty, both flags false and null in the last
     * slot.
     */
    override val uiState =
        ViewModelStateFlows.stateContainer(
            owner = this,
            initialState = RegisterState(
                login = InputState.Empty,
                email = InputState.Empty,
                password = InputState.Empty,
                confirmPassword = InputState.Empty,
                false,
                false,
                null,
            ),
        )

}
