/*
 * Defines the login graph's route constants. It also holds the bridge that turns view-model
 * NavCommands into NavController calls, and Composable factories for the login view models.
 * Screens emit navigation commands as side effects, and handleNavigationSideEffect maps each one
 * to a call: push becomes navigate, tab switch navigates to the tab's route, and back and pop-to
 * become popBackStack. The factories reach the app graph through EntryPointAccessors on the
 * application context and cast its providers to the types the view models take. viewModel keeps
 * each instance in the current ViewModelStoreOwner.
 */
package login.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.navigation2.BackCommand
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.flow.AuthViewModel
import app.di.providers.AppComponent2
import app.repository.SyncRepository
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import resetpassword.ResetPasswordViewModel
import app.payments.tasks.VerifyEmailViewModel
import app.settings.AppSettings
import metrica.MetricaEventSender
import updates.RepoInfoProvider
import updates.SettingsHolder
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
	// The effect is keyed on the route, so it runs once when it enters the composition and again
	// only when a different route is passed, not on every recomposition.
	LaunchedEffect(route) { onRouteShown(route) }
}

/** Carries out a navigation command the login view models post. */
fun NavController.handleNavigationSideEffect(command: NavCommand) {
	// A PushCommand with a bundle looks up the route's node in the current graph and navigates to
	// it by id; the !! throws if the graph has no such route, and popUpToInclusive is not applied
	// on that path. Without a bundle, navigation goes by route string and pops up to and including
	// popUpToInclusive when set. PopToCommand pops inclusively to its destination; if that
	// destination is not on the back stack, it falls back to a single pop.
	when (command) {
		// A command with a bundle goes to its destination by id: routes don't carry bundles.
		is PushCommand -> command.bundle?.let { navigate(graph.findNode(command.route)!!.id, it) }
			?: navigate(command.route) { command.popUpToInclusive?.let { popUpTo(it) { inclusive = true } } }
		is SwitchTabCommand -> navigate(command.screen.route)
		is BackCommand -> popBackStack()
		is PopToCommand -> if (!popBackStack(command.destination.route, true)) popBackStack()
	}
}

/** The verify-email, resend-code and captcha steps' view model, over the app graph's account repository. */
@Composable
fun authViewModel(): AuthViewModel {
	val app = LocalContext.current.applicationContext
	// The factory lambda runs only when the owner has no AuthViewModel yet, so the entry-point
	// lookup and the casts happen once per owner.
	return viewModel { AuthViewModel((EntryPointAccessors.fromApplication(app, AppEntryPoint::class.java) as AppComponent2).routerProvider.get() as SyncRepository) }
}

/** The verify-email step's view model for [email], over the app graph's account repository and settings. */
@Composable
fun verifyEmailViewModel(email: String): VerifyEmailViewModel {
	// The graph is looked up on every composition, but the lambda below runs only when the view
	// model is first created. The first repository argument is wrapped in lazy and fetched on
	// first use; RepoInfoProvider gets its repository at once.
	val graph = EntryPointAccessors.fromApplication(LocalContext.current.applicationContext, AppEntryPoint::class.java) as AppComponent2
	return viewModel { VerifyEmailViewModel(email, lazy { graph.routerProvider.get() as SyncRepository }, SettingsHolder(graph.analyticsProvider.get() as AppSettings, 1),
		RepoInfoProvider(graph.routerProvider.get() as SyncRepository, 1), graph.permissionProvider.get() as MetricaEventSender) }
}

/** The new-password step's view model for the e-mail the token went to. */
@Composable
fun resetPasswordViewModel(email: String): ResetPasswordViewModel {
	val app = LocalContext.current.applicationContext
	// The view model receives the application context, which outlives any single activity.
	return viewModel { ResetPasswordViewModel(app, email) }
}
