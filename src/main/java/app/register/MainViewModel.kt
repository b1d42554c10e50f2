/*
 * Holds the registration screen's Orbit container, with RegisterState as state and PushCommand as
 * side effect, and carries the context, gateway, constants and metrics sender that the standalone
 * effect functions read.
 */
package app.register

import android.content.Context
import androidx.lifecycle.ViewModel
import metrica.MetricaEventSender
import app.navigation2.FieldResult
import app.navigation2.PushCommand
import app.config.AppConstants
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import updates.RepoInfoProvider

/**
 * gateway, constants and sendMetricaEvent are public because startupLoader and OpenWebViewAction
 * call them from outside the class.
 */
class MainViewModel(
    val appContext: Context,
    val gateway: RepoInfoProvider,
    val constants: AppConstants,
    val sendMetricaEvent: MetricaEventSender
) : ViewModel(), ContainerHost<RegisterState, PushCommand> {
    /**
     * Starts with every field EMPTY, no registration running, offer not accepted and no failure;
     * the effect functions replace single fields by copy.
     */
    override val container: Container<RegisterState, PushCommand> = container(
        RegisterState(
            email = FieldResult.EMPTY,
            password = FieldResult.EMPTY,
            passwordRepeat = FieldResult.EMPTY,
            nickname = FieldResult.EMPTY,
            isRegistering = false,
            offerAccepted = false,
            failure = null
        )
    )
}
