/*
 * Declares the app page route with a string packageName argument, and builds concrete routes from
 * a package name.
 */
package app.navigation4

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.ui.screen2.RouteDefinition

/**
 * An app's page, by package name (the graph also opens it from https://apps.example/app/{packageName}
 * and market://details?id={packageName}).
 */
class AppDestination private constructor() : RouteDefinition(
    "app/{packageName}",
    argName = "packageName",
    args = listOf(navArgument("packageName") { type = NavType.StringType }),
) {
    companion object {
        @JvmField
        val instance = AppDestination()

        /** The route of [packageName]'s page. */
        @JvmStatic
        fun createRoute(packageName: String) = "app/$packageName"

        /**
         * appRoute returns exactly what createRoute does; for example, "org.demo" yields
         * "app/org.demo".
         */
        @JvmStatic
        fun appRoute(packageName: String) = createRoute(packageName)
    }
}
