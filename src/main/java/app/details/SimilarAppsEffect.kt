/*
 * Posts a push command to the similar-apps route built from the current app's package name.
 */
package app.details

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as StateSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect as sendSideEffect
import app.navigation2.NavCommand
import app.navigation2.PushCommand

class SimilarAppsEffect {
    suspend operator fun invoke(scope: StateSyntax<AppDetailsScreenState, NavCommand>) {
        // Asserts that an app is loaded, so this throws when state.app is null rather than
        // navigating.
        val appPackageName = scope.state.app!!.info.packageName
        scope.sendSideEffect(
                PushCommand("similarApps/$appPackageName")
        )
    }
}
