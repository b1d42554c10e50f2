package app.startup

import adapters.emitCommand
import app.navigation2.PushCommand
import navigation.HomeRoute
import syntax.FlowCollector

internal class SendStartupEvent {
    suspend operator fun invoke(data: FlowCollector<NewsDetailsState>) {
        // Pushes the home route path with no arguments.
        data.emitCommand(PushCommand(HomeRoute.route.path))
    }
}
