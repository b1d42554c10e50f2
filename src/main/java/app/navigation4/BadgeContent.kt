/*
 * Supplies a navigation tab's icon as a hand-built composable function: invoke takes a composer
 * and change flags, then either skips or runs TabIcon. TabIcon picks between a badged and a plain
 * icon, and PlainIcon draws the destination's icon resource when it has one.
 */
package app.navigation4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.screen2.RouteDefinition

/**
 * Draws a tab icon; for the updates tab with a positive count it draws a badge instead.
 */
class BadgeContent(
    val destination: RouteDefinition,
    val badgeCount: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(composer: Any?, changed: Any?) {
        // The composer arrives untyped; any other argument throws ClassCastException here.
        composer as Composer
        // Recomposes unless the caller's flags mark inputs unchanged and skipping is allowed.
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
            // Skipping ends the group the caller opened, so the output drawn earlier stays in
            // place.
            composer.skipToGroupEnd()
            return
        }
        // The icon is a composable; it runs in the composer this call was given.
        val content: @Composable () -> Unit = { TabIcon(destination, badgeCount) }
        // The composable lambda is called directly with this composer and 1 as its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as Any as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

@Composable
private fun TabIcon(dest: RouteDefinition, badgeCount: Int) {
    // A count of zero or less falls through to the plain icon.
    if (dest is UpdatesDestination && badgeCount > 0) {
        // Badge() with no content draws a dot, not the count.
        BadgedBox(badge = { Badge() }) { PlainIcon(dest) }
    } else {
        PlainIcon(dest)
    }
}

@Composable
private fun PlainIcon(dest: RouteDefinition) {
    // Destinations without an icon resource draw nothing.
    val res = dest.iconRes ?: return
    // The icon gets bottom padding from the destination's iconPadding, then a fixed 20 sizing.
    Icon(painterResource(res), null, Modifier.padding(bottom = dest.iconPadding.dp).size(20.dp))
}
