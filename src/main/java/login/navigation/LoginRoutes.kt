package login.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.navigation2.BackCommand
import app.navigation2.NavCommand
import app.navigation2.PopToCommand
import app.navigation2.PushCommand
import app.navigation2.SwitchTabCommand
import app.ui.screen2.RouteDefinition
import app.ui.screen2.RouteOptions

/** The destinations of the login graph (registerLoginGraph). */
object SignInRoute : RouteDefinition("feature_login_signIn", options = RouteOptions(isFullScreen = false))

object RegisterRoute : RouteDefinition("feature_login_register", options = RouteOptions(isFullScreen = false))

object RecoveryRoute : RouteDefinition("feature_login_recovery", options = RouteOptions(isFullScreen = false))

object ResendCodeRoute : RouteDefinition("feature_login_resendCode", options = RouteOptions(isFullScreen = false))

/** Step 2 of restoring the password: the token sent to [email] and the new password. */
object EmailConfirmationRoute : RouteDefinition("feature_login_emailConfirmation/{email}", options = RouteOptions(isFullScreen = false)) {
	fun buildRoute(email: String) = "feature_login_emailConfirmation/$email"
}

/** Tells the host which destination shows, once, before the screen renders. */
@Composable
fun ApplyRouteOptions(route: RouteDefinition, onRouteShown: (RouteDefinition) -> Unit) {
	LaunchedEffect(route) { onRouteShown(route) }
}

/** Carries out a navigation command the login view models post. */
fun NavController.handleNavigationSideEffect(command: NavCommand) {
	when (command) {
		// A command with a bundle goes to its destination by id: routes don't carry bundles.
		is PushCommand -> command.bundle?.let { navigate(graph.findNode(command.route)!!.id, it) }
			?: navigate(command.route) { command.popUpToInclusive?.let { popUpTo(it) { inclusive = true } } }
		is SwitchTabCommand -> navigate(command.screen.route)
		is BackCommand -> popBackStack()
		is PopToCommand -> if (!popBackStack(command.destination.route, true)) popBackStack()
	}
}
