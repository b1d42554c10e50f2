/*
 * Navigates to the author's apps screen with a route built from the loaded app's author; state.app
 * must be set.
 */
package app.startup

import app.navigation4.AuthorAppsDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun newsDetailsOpenCoroutine(syntax: SimpleSyntax<NewsDetailsState, Any>) {
    val app = syntax.state.app!!
    val route = AuthorAppsDestination.buildRequest(app.info.author)
    syntax.postSideEffect(route)
}
