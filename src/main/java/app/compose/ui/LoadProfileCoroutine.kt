package app.compose.ui

import app.models.UserProfile
import app.navigation2.PushCommand
import market.ruplay.store.core.ui.models.ModelState
import market.ruplay.store.views.more.MoreViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun loadProfileCoroutine(
    viewModel: MoreViewModel,
    input: SimpleSyntax<MoreScreenState, PushCommand>
) {
    // Suspends while the build-info flow is collected; each profile becomes the state, signed in
    // while it is not the empty one.
    viewModel.repoInfoProvider.buildInfo().collect { profile ->
        input.reduce { state.copy(isSignedIn = profile != UserProfile.EMPTY, userProfileState = ModelState.Success(profile)) }
    }
}
