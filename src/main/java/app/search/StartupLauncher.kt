package app.search

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Posts the side effect sent when the search screen starts.
 */
class StartupLauncher {
    /**
     * Takes the screen's syntax scope so the side effect reaches its observers.
     */
    suspend operator fun invoke(scope: SimpleSyntax<SearchAppsState, SearchAppsSideEffect>) {
        // Only Init is posted here; the state is left unchanged.
        scope.postSideEffect(SearchAppsSideEffect.Init)
    }
}
