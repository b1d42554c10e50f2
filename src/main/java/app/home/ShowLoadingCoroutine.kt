package app.home

import app.intent.IntentScope
import app.login.StateSelector
import app.reducer.reduceState

class ShowLoadingCoroutine {
    /**
     * Only reduces to selector 13 and does no other work.
     */
    suspend operator fun invoke(flowCollector: IntentScope) {
        reduceState(flowCollector, StateSelector(13))
    }
}
