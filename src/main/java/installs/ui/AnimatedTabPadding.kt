/*
 * Builds an indicator modifier whose width and x-offset animate together toward a bar of the given
 * padding width centered under one tab.
 */
package installs.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp

/**
 * Indicator modifier that animates its width and horizontal offset depending on the tab position
 */
private fun Modifier.animatedTabPadding(padding: Dp, tabPositions: TabPosition): Modifier = composed {
    // Both animations use the same 250 ms FastOutSlowIn tween, so width and offset move in step.
    val tabPaddingAnimation by animateDpAsState(padding, tween(250, easing = FastOutSlowInEasing))
    // Adds left twice, which gives width plus two times left.
    val totalWidth = tabPositions.width.plus(tabPositions.left).plus(tabPositions.left)
    // Halving gives left plus (width - padding) / 2, which centers the bar in the tab; for
    // example, left 100dp, width 80dp and padding 40dp give (280 - 40) / 2 = 120dp, so the 40dp
    // bar spans 120 to 160 inside the tab's 100 to 180.
    val totalAnimationWidth by animateDpAsState((totalWidth - padding) / 2, tween(250, easing = FastOutSlowInEasing))
    // BottomStart pins the bar to the bottom-left, so the offset is measured from the start of the
    // full-width row.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = totalAnimationWidth)
        .width(tabPaddingAnimation)
}
