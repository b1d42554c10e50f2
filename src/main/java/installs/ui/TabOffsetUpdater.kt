/*
 * Runs as the title's onTextLayout callback, converting the layout width from pixels to Dp with
 * the given density on every layout pass. It only overwrites tabOffsets at index and does not grow
 * the list, so that slot must already exist.
 */
package installs.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Stores the measured width of a tab title in [tabOffsets], adding room for the count badge.
 */
class TabOffsetUpdater(
    private val tabOffsets: SnapshotStateList<Dp>,
    private val index: Int,
    private val density: Density,
    private val tab: InstallsTab,
    private val tabCountState: State<Int>
) : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) {
        with(density) { layoutResult.size.width.toDp() }.also { offset ->
            val hasBadge = tabCountState.value > 0 && tab == InstallsTab.Secondary
            // For example, a 150px title at density 2 stores 75dp, or 99dp when the badge shows.
            tabOffsets[index] = Dp(offset.value + if (hasBadge) 24f else 0f)
        }
    }
}
