/*
 * Dismisses a shown failure by clearing the field NewsDetailsState.onTask sets.
 */
package app.startup

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun newsDetailsErrorCoroutine(syntax: SimpleSyntax<NewsDetailsState, Any>) {
    syntax.reduce { state.copy(failure = null) }
}
