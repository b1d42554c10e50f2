package app.startup

import adapters.emitCommand
import app.navigation2.PushCommand
import flows.awaitBody
import app.models.UserProfile
import login.navigation.VerifyEmailRoute
import syntax.FlowCollector

internal class ReportAppStatus(private val viewModel: MainViewModel) {
    suspend operator fun invoke(data: FlowCollector<NewsDetailsState>) {
        val info = viewModel.appInfoProvider.buildInfo()
            .awaitBody<UserProfile>()!!
        // The route is built from the profile email.
        data.emitCommand(PushCommand(VerifyEmailRoute.route.buildRoute(info.email)))
    }
}
