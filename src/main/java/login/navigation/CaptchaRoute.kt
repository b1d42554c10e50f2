/*
 * Declares the captcha destination, whose route carries mode, email and code as path segments.
 */
package login.navigation

import app.auth.flow.VerificationStep
import app.ui.screen2.RouteDefinition
import app.ui.screen2.RouteOptions

object CaptchaRoute : RouteDefinition(
	route = "feature_login_captcha/{mode}/{email}/{code}",
	options = RouteOptions(
		backgroundColor = null,
		isFullScreen = false,
		title = null,
	),
	iconPadding = 0f,
) {
	/**
	 * mode.name is the form the graph turns back into an enum with VerificationStep.valueOf.
	 */
	fun buildRoute(mode: VerificationStep, email: String, code: String) =
		"feature_login_captcha/${mode.name}/$email/$code"
}
