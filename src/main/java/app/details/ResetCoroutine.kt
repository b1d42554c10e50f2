/*
 * Hides dialogs in the Orbit details-screen state with a single reduce, and copy leaves every
 * other field unchanged.
 */
package app.details

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as StoreSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import app.navigation2.NavCommand

/**
 * Reduces the state as AppStateSelector 29 does: the sign-in prompts close.
 */
class ResetCoroutine {
    suspend operator fun invoke(collector: StoreSyntax<AppDetailsScreenState, NavCommand>) {
        collector.reduce {
            // Along with the three login flags, this also clears the payment e-mail dialog flag.
            state.copy(showLoginRequiredDialog = false, showLoginRequiredDialogForReviews = false,
                showLoginRequiredDialogForPayment = false, showEmailRequiredDialogForPayment = false)
        }
    }
}
