package app.details

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as StoreSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import app.navigation2.NavCommand

/**
 * Reduces the state as AppStateSelector 28 does: the e-mail prompts close.
 */
class ClearCoroutine {
    /**
     * Takes no arguments, so every call applies the same reduction.
     */
    suspend operator fun invoke(collector: StoreSyntax<AppDetailsScreenState, NavCommand>) {
        collector.reduce { state.copy(showEmailRequiredDialogForReviews = false, showEmailRequiredDialogForPayment = false, showEmailRequiredDialog = false) }
    }
}
