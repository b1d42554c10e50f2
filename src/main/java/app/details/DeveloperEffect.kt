package app.details

import app.mvi.StateSyntax
import app.mvi.sendSideEffect
import app.navigation4.AppDescriptionDestination

class DeveloperEffect {
    /**
     * A missing author falls back to an empty string, so navigation still happens without a
     * developer name.
     */
    suspend operator fun invoke(scope: StateSyntax<AppDetailsScreenState, NavigationSideEffect>) {
        scope.sendSideEffect(
            NavigationSideEffect(
                AppDescriptionDestination.toRequest(
                    scope.state.app?.info?.author ?: ""
                )
            )
        )
    }
}
