/*
 * Handles a click on a home-screen section by choosing an analytics event from the clicked item's
 * type and sending it through the view model's event channel when one was built. It then posts a
 * navigation side effect that pushes the app screen for the given route.
 */
package app.home.viewmodel

import app.analytics.events.AppShowcasePreviewClicked
import app.analytics.events.BannerClicked
import app.models.AppsShowcase
import app.models.BannerScreenshotShowcase
import app.models.BannerShowcase
import app.models.LoadItem
import app.navigation2.PushCommand
import app.navigation4.AppDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class CacheBannerFlow(
    private val item: LoadItem,
    private val viewModel: HomeViewModel,
    private val route: String
) {
    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        // Only these three section types produce an analytics event. The route (the app's package)
        // is the package reported for AppsShowcase.
        val reference = when (item) {
            is AppsShowcase -> AppShowcasePreviewClicked(
                showcaseName = item.name,
                packageName = route
            )
            is BannerShowcase -> BannerClicked(
                packageName = item.app.packageName,
                type = "banner"
            )
            is BannerScreenshotShowcase -> BannerClicked(
                packageName = item.app.packageName,
                type = "banner_screenshots"
            )
            else -> null
        }

        if (reference != null) {
            viewModel.sendMetricaEvent.send(reference)
        }

        // This is posted after the when, so every item type navigates, including types that
        // produced no event.
        flow.postSideEffect(
            NavigationEffect(PushCommand(AppDestination.appRoute(route)))
        )
    }
}
