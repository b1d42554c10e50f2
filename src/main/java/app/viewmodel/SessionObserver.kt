/*
 * When the screen state holds a SuccessResult app, builds an author-apps navigation request from
 * that app's author and posts it as a side effect; otherwise does nothing.
 */
package app.viewmodel

import app.navigation2.SuccessResult
import app.navigation4.AuthorAppsDestination
import common.postSideEffect
import mvi.IntentScope

/** Opens the author's apps once the app has been loaded. */
class SessionObserver : suspend (IntentScope<AppDescriptionState, Any>) -> Unit {

    override suspend fun invoke(scope: IntentScope<AppDescriptionState, Any>) {
        val app = scope.state.app
        if (app is SuccessResult) {
            val command = AuthorAppsDestination.buildRequest(app.data.author)
            scope.postSideEffect(command)
        }
    }
}
