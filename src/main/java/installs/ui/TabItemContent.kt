/*
 * Draws one tab's title and, for the Secondary tab with a positive count, a circular count badge
 * after it. Selection only switches the title's color and weight. Each layout of the title reports
 * its measured width through TabOffsetUpdater into tabWidths at index. The badge test here and the
 * updater's width padding use the same condition, so the stored width covers the whole row
 * content.
 */
package installs.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TabItemContent(
    tab: InstallsTab,
    selected: Boolean,
    tabWidths: SnapshotStateList<Dp>,
    index: Int,
    density: Density,
    tabCountState: State<Int>
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Because the key includes the count, a count change such as 0 to 3 composes the Text
        // afresh; it lays out again and onTextLayout re-runs, storing a width that now includes
        // badge room.
        key("${tab.titleRes}_${tabCountState.value}") {
            Text(
                text = stringResource(tab.titleRes),
                modifier = Modifier.padding(vertical = 12.dp),
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                onTextLayout = remember(tabWidths, index, density, tabCountState, tab) {
                    // Keyed on all inputs, one updater is reused across recompositions;
                    // tabCountState is passed as a State, so the updater reads the current count
                    // at layout time rather than a captured value.
                    TabOffsetUpdater(tabWidths, index, density, tab, tabCountState)
                },
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // This condition matches TabOffsetUpdater's hasBadge; the 8dp spacer plus the 16dp circle
        // make up the 24dp it adds, so the two must change together.
        if (tabCountState.value > 0 && tab == InstallsTab.Secondary) {
            // Count badge
            Spacer(Modifier.width(8.dp))
            Box(
                modifier = Modifier.size(16.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The circle stays 16dp whatever the number of digits in the count.
                Text(
                    text = tabCountState.value.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
