/*
 * Handles opening an app from the showcase: the analytics event is sent first, then navigation to
 * the app's route is pushed.
 */
package app.showcase

import app.analytics.events.AppShowcaseDetailsClicked
import app.models.AppCardModel
import app.navigation2.PushCommand
import app.navigation2.NavCommand as NavigationCommand
import app.navigation4.AppDestination
import flow.FlowCollector

suspend fun sendMetricaCoroutine(
    collector: FlowCollector<NavigationCommand>,
    request: AppCardModel,
    viewModel: AppsShowcaseViewModel
) {
    // The cast throws if the collector's state is not an AppsShowcaseState.
    var event = AppShowcaseDetailsClicked(
        (collector.state as AppsShowcaseState).showcaseName,
        request.packageName
    )
    viewModel.sendMetricaEvent.send(event)

    var route = AppDestination.appRoute(request.packageName)

    collector.emit(PushCommand(route))
}
