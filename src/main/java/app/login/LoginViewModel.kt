package app.login

import androidx.lifecycle.ViewModel
import app.util2.AppHelpers
import container.AppStateFlow
import host.ComposeScope
import metrica.MetricaEventSender
import updates.RepoHolder

class LoginViewModel(
    val repository: RepoHolder,
    val sendMetricaEvent: MetricaEventSender,
) : ViewModel(), ComposeScope<LoginScreenState> {
    /**
     * Starts with empty email and password, not entering, and no failure; the flow is tied to this
     * ViewModel's lifecycle.
     */
    override val state: AppStateFlow<LoginScreenState> =
        AppHelpers.lifecycleScopedFlow(vm = this, LoginScreenState("", "", false, null))
}
