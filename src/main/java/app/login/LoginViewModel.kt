/*
 * Holds the login screen's Orbit container, which starts with an empty email and password, not
 * entering and no failure; loginSubmitCoroutine reads the repository holder and the metrica sender
 * from here.
 */
package app.login

import androidx.lifecycle.ViewModel
import app.navigation2.NavCommand
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import metrica.MetricaEventSender
import updates.RepoHolder

class LoginViewModel(
    val repository: RepoHolder,
    val sendMetricaEvent: MetricaEventSender,
) : ViewModel(), ContainerHost<LoginScreenState, NavCommand> {
    override val container: Container<LoginScreenState, NavCommand> =
        container(LoginScreenState("", "", false, null))
}
