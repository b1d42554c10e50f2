package app.home.viewmodel

import app.navigation2.PushCommand
import kotlinx.coroutines.flow.first
import login.navigation.VerifyEmailRoute
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class LoadCategoryFlow(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        // This throws if the profile flow ends without emitting, so settings must exist before it
        // runs.
        val appBuild = viewModel.repoInfoProvider.buildInfo().first()
        flow.postSideEffect(
            NavigationEffect(
                PushCommand(VerifyEmailRoute.buildRoute(appBuild.email))
            )
        )
    }
}
