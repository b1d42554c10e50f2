/*
 * Reloads the showcase through the view model's use case and id, following the same steps as the
 * initial load with different marker values.
 */
package app.showcase

import app.details.FunctionDispatcher
import app.models.AppsShowcase
import flow.FlowCollector
import app.result.Failure as Failure2
import app.result.Success
import app.navigation2.NavCommand as NavigationCommand

suspend fun showcaseRefreshCoroutine(
    collector: FlowCollector<NavigationCommand>,
    viewModel: AppsShowcaseViewModel
) {
    collector.update(FunctionDispatcher(13))

    val result = viewModel.getShowcase(viewModel.showcaseId)
    when (result) {
        is Failure2 -> {}
        is Success -> {
            val showcase = result.data as AppsShowcase
            collector.update(app.showcase.applyShowcase(showcase, 1))
        }
    }

    // Runs on failure too, since the failure branch of the when does nothing itself.
    app.navigation.dispatchResult(result, collector)
}
