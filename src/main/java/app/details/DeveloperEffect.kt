package app.details

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as StateSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect as sendSideEffect
import app.navigation2.NavCommand
import app.navigation4.AppDescriptionDestination

class DeveloperEffect {
    /**
     * A missing app falls back to an empty string, so navigation still happens without a
     * package name.
     */
    suspend operator fun invoke(scope: StateSyntax<AppDetailsScreenState, NavCommand>) {
        scope.sendSideEffect(
                AppDescriptionDestination.toRequest(
                    scope.state.app?.info?.packageName ?: ""
                )
        )
    }
}
