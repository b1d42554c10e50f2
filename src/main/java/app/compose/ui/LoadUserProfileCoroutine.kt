/*
 * Syncs a timestamp through the wrapper's repo, then opens email verification for the signed-in
 * profile's email by posting a PushCommand.
 */
package app.compose.ui

import app.navigation2.PushCommand
import app.repository.syncTimestampAction
import arrow.core.continuations.either
import login.navigation.VerifyEmailRoute
import market.ruplay.store.core.ui.models.ModelState
import app.models.UserProfile
import market.ruplay.store.views.more.MoreViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun loadUserProfileCoroutine(
    input: SimpleSyntax<MoreScreenState, PushCommand>,
    viewModel: MoreViewModel
) {
    val repo = viewModel.wrapper.repo
    // The Either result is not read, so the push below happens whether the sync succeeds or fails.
    either { syncTimestampAction(this, repo) }
    // Expects the profile to be loaded already; any state other than Success makes this cast
    // throw.
    val userProfileState = input.state.userProfileState as ModelState.Success<UserProfile>
    val email = userProfileState.data.email
    val route = VerifyEmailRoute.buildRoute(email)
    input.postSideEffect(PushCommand(route = route))
}
