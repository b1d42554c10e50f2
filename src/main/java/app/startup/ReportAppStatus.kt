/*
 * Waits for the first value of the build info flow, then pushes the email verification route built
 * from that value's email as a navigation side effect.
 */
package app.startup

import app.navigation2.PushCommand
import kotlinx.coroutines.flow.first
import login.navigation.VerifyEmailRoute
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ReportAppStatus(private val viewModel: MainViewModel) {
    suspend operator fun invoke(data: SimpleSyntax<NewsDetailsState, Any>) {
        val info = viewModel.appInfoProvider.buildInfo()
            .first()
        data.postSideEffect(PushCommand(VerifyEmailRoute.buildRoute(info.email)))
    }
}
