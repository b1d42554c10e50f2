/*
 * Orbit intent body that only marks the updates state as loading.
 */
package app.update2

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<UpdatesState, Any>.updatesStart() {
    reduce { state.copy(isLoading = true) }
}
