/*
 * Posts a navigation side effect that opens compilation details for the given compilation's id,
 * with the other two request arguments passed as null.
 */
package app.home.viewmodel

import app.models.Compilation
import app.navigation4.CompilationDetailsDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class LoadAppInfoFlow(private val request: Compilation) {
    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        flow.postSideEffect(
            NavigationEffect(
                CompilationDetailsDestination.createNavRequest(request.id, null, null)
            )
        )
    }
}
