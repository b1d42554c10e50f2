/*
 * Declares the email verification destination, whose one path segment carries the email.
 */
package login.navigation

import app.ui.screen2.RouteDefinition
import app.ui.screen2.RouteOptions

object VerifyEmailRoute : RouteDefinition(
	route = "feature_login_verifyEmail/{email}",
	options = RouteOptions(
		backgroundColor = null,
		isFullScreen = false,
		title = null,
	),
	iconPadding = 0f,
) {
	/**
	 * Fills the {email} placeholder that the graph reads as a string argument.
	 */
	fun buildRoute(email: String) = "feature_login_verifyEmail/$email"
}
