/*
 * InstallsTabsContent lays out the three fixed tabs by index. It passes each one to TabRowContent
 * along with the shared selection, the badge count and the width list.
 */
package installs.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import market.ruplay.store.R

/** The installs screen's three tabs in UpdatesTab's order: installed apps, updates (with the count badge), downloads. */
sealed class InstallsTab(val titleRes: Int) {
    object Primary : InstallsTab(R.string.installs_tab_installed)
    object Secondary : InstallsTab(R.string.installs_tab_updates)
    object Tertiary : InstallsTab(R.string.installs_tab_downloads)
}

/** The tab row's items, each keeping its measured width. */
@Composable
fun InstallsTabsContent(viewModel: InstallsViewModel, selectedTab: State<Int>, density: Density, tabCounts: State<Int>) {
    val tabs = listOf(InstallsTab.Primary, InstallsTab.Secondary, InstallsTab.Tertiary)
    // Remembered, so values stored here survive recomposition; its three slots match tabs by
    // index, so adding a tab needs another slot.
    val widths = remember { mutableStateListOf(0.dp, 0.dp, 0.dp) }
    tabs.forEachIndexed { index, tab -> TabRowContent(viewModel, index, tab, widths, selectedTab, density, tabCounts) }
}
