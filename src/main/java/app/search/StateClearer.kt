/*
 * Posts a navigation side effect carrying BackCommand and leaves the screen state unchanged.
 */
package app.search

import app.navigation2.BackCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class StateClearer {
    suspend operator fun invoke(scope: SimpleSyntax<SearchAppsState, SearchAppsSideEffect>) {
        scope.postSideEffect(Navigation(BackCommand))
    }
}
