package app.compose.ui

import app.navigation2.PushCommand
import app.repository.SyncRepository
import app.repository.SyncTimestampAction
import concurrency.launchSuspended
import login.navigation.VerifyEmailRoute
import market.ruplay.store.core.ui.models.ModelState
import market.ruplay.store.models.UserProfile
import store.update
import syntax.IntentScope

suspend fun loadUserProfileCoroutine(
    input: IntentScope<MoreScreenState, PushCommand>,
    viewModel: MoreViewModel
) {
    val wrapper = viewModel.wrapper
    // Throws ClassCastException if wrapper.target is not a SyncRepository.
    val repo = wrapper.target as SyncRepository
    launchSuspended(SyncTimestampAction(repo))
    // The profile must already be loaded; any other ModelState throws here, after the sync has
    // been launched.
    val userProfileState = input.getValue().userProfileState as ModelState.Success<UserProfile>
    val email = userProfileState.data.email
    val route = VerifyEmailRoute.buildRoute(email)
    update(input, PushCommand(route = route))
}
