package app.details

import app.mvi.StateSyntax
import app.mvi.sendSideEffect
import app.navigation2.PushCommand

class SimilarAppsEffect {
    suspend operator fun invoke(scope: StateSyntax<AppDetailsScreenState, NavigationSideEffect>) {
        // Throws when no app is loaded; callers must only fire this once app is present.
        val appPackageName = scope.state.app!!.info.packageName
        scope.sendSideEffect(
            NavigationSideEffect(
                PushCommand("similarApps/$appPackageName")
            )
        )
    }
}
