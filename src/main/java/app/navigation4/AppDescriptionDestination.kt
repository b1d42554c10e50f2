/*
 * Declares the route for an app's full description, with packageName as its one argument, and
 * builds the push command that opens it.
 */
package app.navigation4

import app.navigation2.PushCommand
import app.ui.screen2.RouteDefinition

/** An app's full description, by package name. */
class AppDescriptionDestination private constructor() : RouteDefinition("appDescription/{packageName}", argName = "packageName") {
    companion object {
        @JvmField
        val instance = AppDescriptionDestination()

        /**
         * The package name goes into the path unencoded.
         */
        @JvmStatic
        fun toRequest(packageName: String) = PushCommand("appDescription/$packageName")
    }
}
