package app.home

import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class ShowLoadingCoroutine {
    /**
     * Only hides the sign-in and e-mail dialogs and does no other work.
     */
    suspend operator fun invoke(flowCollector: SimpleSyntax<CompilationDetailsState, PushCommand>) {
        flowCollector.reduce { state.copy(showLoginRequiredForBuyingApp = false, showEmailRequiredForBuyingApp = false) }
    }
}
