package login.navigation

import app.ui.screen2.LoginBottomSheet
import app.ui.screen2.RouteDefinition

/** The login sub-graph (registerLoginGraph): opened by the sign-in sheet's route (LoginBottomSheet), popped with it once the user is in. */
object LoginDestination : RouteDefinition(LoginBottomSheet.LOGIN_BOTTOM_SHEET.route)
