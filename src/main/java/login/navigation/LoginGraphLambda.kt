/*
 * Registers the login feature as a nested navigation graph under the given route, with sign-in as
 * the start destination. Each destination first calls ApplyRouteOptions with its own route object
 * and the onRouteShown callback. It then renders its screen with callbacks that either navigate to
 * another login route or go back through the NavController. Destinations with path arguments read
 * them from the back stack entry's arguments bundle. The captcha destination also rebuilds its
 * VerificationStep from the enum name, and the sign-in destination can also be reached through a
 * deep link.
 */
package login.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.auth.flow.VerificationStep
import app.ui.screen2.RouteDefinition

/**
 * Navigation helpers for the login feature.
 */

fun NavGraphBuilder.registerLoginGraph(
	route: String,
	navController: NavController,
	onRouteShown: (RouteDefinition) -> Unit,
) {
	// Because sign-in is the start destination, navigating to the graph's own route opens that
	// screen.
	navigation(startDestination = SignInRoute.route, route = route) {
		composable(
			route = SignInRoute.route,
			deepLinks = listOf(navDeepLink { uriPattern = "https://app.example/register" }),
		) {
			ApplyRouteOptions(SignInRoute, onRouteShown)
			SignInScreen(
				navController::popBackStack,
				{ navController.navigate(RegisterRoute.route) },
				{ navController.navigate(RecoveryRoute.route) },
			)
		}
		composable(route = RegisterRoute.route) {
			ApplyRouteOptions(RegisterRoute, onRouteShown)
			RegisterScreen(
				null,
				navController::handleNavigationSideEffect,
				{ navController.navigate(ResendCodeRoute.route) },
			)
		}
		composable(route = RecoveryRoute.route) {
			ApplyRouteOptions(RecoveryRoute, onRouteShown)
			RecoveryScreen(
				null,
				{ navController.navigate(SignInRoute.route) },
				navController::handleNavigationSideEffect,
			)
		}
		composable(
			route = VerifyEmailRoute.route,
			arguments = listOf(navArgument("email") { type = NavType.StringType }),
		) { entry ->
			ApplyRouteOptions(VerifyEmailRoute, onRouteShown)
			val email = entry.arguments!!.getString("email")!!
			VerifyEmailScreen(
				email,
				navController::popBackStack,
				navController::handleNavigationSideEffect,
				verifyEmailViewModel(email),
			)
		}
		composable(route = ResendCodeRoute.route) {
			ApplyRouteOptions(ResendCodeRoute, onRouteShown)
			ResendCodeScreen(
				authViewModel(),
				navController::handleNavigationSideEffect,
			)
		}
		composable(route = EmailConfirmationRoute.route) { entry ->
			ApplyRouteOptions(EmailConfirmationRoute, onRouteShown)
			val email = entry.arguments!!.getString("email")!!
			EmailConfirmationScreen(
				email,
				navController::handleNavigationSideEffect,
				resetPasswordViewModel(email),
			)
		}
		composable(
			route = CaptchaRoute.route,
			arguments = listOf(
				navArgument("code") { type = NavType.StringType },
				navArgument("email") { type = NavType.StringType },
			),
		) { entry ->
			ApplyRouteOptions(CaptchaRoute, onRouteShown)
			// mode has no navArgument entry, but as a path placeholder it still arrives as a
			// string; valueOf throws if the name matches no VerificationStep constant.
			val mode = VerificationStep.valueOf(entry.arguments!!.getString("mode")!!)
			val email = entry.arguments!!.getString("email")!!
			val code = entry.arguments!!.getString("code")!!
			// Arguments are passed as mode, code, email, which is not the mode/email/code order of
			// the route.
			CaptchaScreen(
				mode,
				code,
				email,
				navController::handleNavigationSideEffect,
				authViewModel(),
			)
		}
	}
}
