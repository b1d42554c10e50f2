package app.viewmodel

import app.navigation2.SuccessResult
import common.reduce
import mvi.IntentScope
import threading.Failure2
import threading.Success

/** Loads the app for [owner] and puts it into the screen state once it is available. */
class StateCollector(private val owner: AppStateViewModel) :
    suspend (IntentScope<AppDescriptionState, Any>) -> Unit {

    /**
     * A failed load leaves the state untouched, so the screen keeps its previous state and no
     * error is posted.
     */
    override suspend fun invoke(scope: IntentScope<AppDescriptionState, Any>) {
        val result = owner.appInstallStateProvider.load(owner.appId)

        when (result) {
            is Success -> {
                val app = result.value
                // Replaces the whole state rather than updating the previous one.
                scope.reduce { AppDescriptionState(SuccessResult(app)) }
            }
            is Failure2 -> Unit
        }
    }
}
