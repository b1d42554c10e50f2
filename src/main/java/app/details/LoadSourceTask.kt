/*
 * Handles a request to open the review form. Without configuration it raises the login-required
 * dialog flag and stops. Otherwise a verified email pushes the review route, and anything else
 * raises the email-required dialog flag.
 */
package app.details

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as IntentSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.navigation2.NavCommand
import app.navigation2.PushCommand
import app.navigation4.SendReviewDestination
import kotlinx.coroutines.flow.firstOrNull

class LoadSourceTask(private val viewModel: AppDetailsViewModel, private val skipTasks: Int) :
    suspend (IntentSyntax<AppDetailsScreenState, NavCommand>) -> Unit {
    override suspend fun invoke(syntax: IntentSyntax<AppDetailsScreenState, NavCommand>) {
        if (!viewModel.configCheck.isConfigured()) {
            syntax.reduce { state.copy(showLoginRequiredDialogForReviews = true) }
            return
        }
        // Only the first emission is read. An empty flow gives null, which leads to the email
        // dialog.
        val userRate = viewModel.getAppRating.buildInfo().firstOrNull()
        if (userRate != null && userRate.hasVerifiedEmail) {
            // Throws if no app is loaded in the state yet.
            val details = syntax.state.app!!
            val route = SendReviewDestination.buildRoute(details.info.packageName, skipTasks, "", false, "")
            syntax.postSideEffect(PushCommand(route))
        } else {
            syntax.reduce { state.copy(showEmailRequiredDialogForReviews = true) }
        }
    }
}
