/*
 * One function class stands in for several small lambdas of the navigation graph. The kind chooses
 * a branch, and invoke casts its argument to the type that branch expects.
 */
package app.navigation4

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.ColorScheme
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import app.ui.screen2.SheetState

/**
 * The graph's small lambdas by [kind]: the tabs' fade-in enter (0, 2, 8) and fade-out exit (1, 6, 9)
 * transitions, the argument builders of reviews (7) and search (11), and the sheet colours of news details, search,
 * similar apps and the sign-in sheet (10, 12, 18, 28).
 */
class RouteLambda(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        // The argument must match the branch: a wrong type throws ClassCastException. Any kind not
        // listed falls to the sheet branch, which needs a ColorScheme. Kinds 7 and 11 return Unit,
        // not a value.
        0, 2, 8 -> (arg as AnimatedContentTransitionScope<NavBackStackEntry>).run { fadeIn() }
        1, 6, 9 -> (arg as AnimatedContentTransitionScope<NavBackStackEntry>).run { fadeOut() }
        7 -> (arg as NavArgumentBuilder).run { type = NavType.StringType }
        // The query may be absent: the search then opens empty.
        11 -> (arg as NavArgumentBuilder).run { type = NavType.StringType; nullable = true }
        else -> SheetState(sheetBackgroundColor = (arg as ColorScheme).surface)
    }
}
