package app.home.viewmodel

import app.navigation.StateReducer
import app.details.StatusActionFunction
import ipc.result.Failure2
import ipc.result.Success
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import app.repository.CheckCacheCoroutine
import app.repository.Repo
import util.launchSuspended

internal class LoadUserFlow(private val viewModel: HomeViewModel, private val refresh: Boolean) {
    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        flow.reduce(StatusActionFunction(refresh))
        // The cast throws ClassCastException if the target is not a Repo.
        val repo = viewModel.config.target as Repo
        // The refresh status is reduced before the check, so the state reflects it while the check
        // runs.
        when (val result = launchSuspended(CheckCacheCoroutine(repo))) {
            is Success -> flow.reduce(ItemQuantity(4))
            is Failure2 -> flow.reduce(StateReducer(reason = result.error))
        }
    }
}
