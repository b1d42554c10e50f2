package app.search

import app.details.InfoRoute
import app.models.AppCardModel
import app.navigation.NavigationCommand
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
        val route = InfoRoute.instance.appRoute(source.packageName)
        scope.postSideEffect(
            SearchAppsSideEffect.Navigate(NavigationCommand.Open(route))
        )
    }
}
