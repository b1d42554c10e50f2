package login.navigation

import app.ui.screen2.RouteDefinition

/** The login sub-graph (registerLoginGraph): opened by its route, popped with it once the user is in. */
object LoginDestination : RouteDefinition("feature_login")
