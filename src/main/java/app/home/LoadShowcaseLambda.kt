/*
 * Navigates to email verification: takes the first profile the repository flow emits, builds the
 * verification route from its email, and posts that route as a PushCommand.
 */
package app.home

import login.navigation.VerifyEmailRoute
import app.models.UserProfile
import app.navigation2.PushCommand
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class LoadShowcaseLambda(private val viewModel: HomeViewModel) :
    suspend (SimpleSyntax<CompilationDetailsState, PushCommand>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CompilationDetailsState, PushCommand>) {
        // The !! throws NullPointerException if the first emitted value is null.
        val profile: UserProfile = viewModel.profileRepository.buildInfo().first()!!
        val route = VerifyEmailRoute.buildRoute(profile.email)
        syntax.postSideEffect(PushCommand(route))
    }
}
