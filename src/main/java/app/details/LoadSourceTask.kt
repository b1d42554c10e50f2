package app.details

import app.mvi.IntentSyntax
import app.navigation2.PushCommand
import app.navigation4.SendReviewDestination
import app.ui.adapters.DateParser
import kotlinx.coroutines.flow.firstOrNull

class LoadSourceTask(private val viewModel: AppDetailsViewModel, private val skipTasks: Int) :
    suspend (IntentSyntax) -> Unit {
    override suspend fun invoke(syntax: IntentSyntax) {
        // Without a configured data store nothing is fetched; the state is reduced and the task
        // returns.
        if (!viewModel.appDataStore.isConfigured()) {
            DateParser.reduce(syntax, StateReducer(6))
            return
        }
        // Only the first emission is read; an empty flow gives null and leads to the else branch.
        val userRate = viewModel.appService.buildInfo().firstOrNull()
        if (userRate != null && userRate.canReview) {
            // Details must already be in the state here, otherwise this throws
            // NullPointerException.
            val details = (syntax.state as AppDetailsState).details!!
            val route = SendReviewDestination.buildRoute(details.app.appId, skipTasks, "", false, "")
            DateParser.postSideEffect(syntax, NavigationEffect(PushCommand(6, route, null, null)))
        } else {
            DateParser.reduce(syntax, StateReducer(5))
        }
    }
}
