/*
 * Opens the news details screen for a news item by posting a push command to that destination's
 * route, with the item packed into a bundle under the key arg.
 */
package app.home.viewmodel

import androidx.core.os.bundleOf
import app.models.NewsItem
import app.navigation2.PushCommand
import app.navigation4.NewsDetailsDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class OpenPromoFlow(private val arg: NewsItem) {
    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        flow.postSideEffect(
            NavigationEffect(
                PushCommand(
                    NewsDetailsDestination.instance.route,
                    bundleOf("arg" to arg)
                )
            )
        )
    }
}
