package app.search

import app.models.AppCardModel
import app.navigation2.PushCommand
import app.navigation4.AppDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class QueryRefresher(
    private val state: SearchAppsViewModel,
    private val source: AppCardModel
) {
    suspend operator fun invoke(scope: SimpleSyntax<SearchAppsState, SearchAppsSideEffect>) {
        // Record the current query before leaving the search
        val query = state.queryFlow.value
        // The entry is added before the navigation side effect is posted.
        state.addEntry(query)
        // The route is built from the selected card's package name.
        val route = AppDestination.appRoute(source.packageName)
        scope.postSideEffect(
            SearchAppsSideEffect.Navigate(PushCommand(route))
        )
    }
}
