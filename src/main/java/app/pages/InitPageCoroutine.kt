package app.pages

import app.navigation2.PushCommand
import login.navigation.LoginDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Emits a single navigation side effect pushing the sign-in route.
 */
internal suspend fun InitPageCoroutine(pageFlow: SimpleSyntax<AllReviewsState, Any>) {
    pageFlow.postSideEffect(PushCommand(LoginDestination.route))
}
