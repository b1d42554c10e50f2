/*
 * Posts a navigation side effect that pushes the search screen, using the route that
 * SearchAppsDestination.getRoute builds from the given query.
 */
package app.home.viewmodel

import app.navigation2.PushCommand
import app.navigation4.SearchAppsDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class OpenSearchFlow(private val query: String) {
    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        flow.postSideEffect(
            NavigationEffect(
                PushCommand(SearchAppsDestination.getRoute(query))
            )
        )
    }
}
