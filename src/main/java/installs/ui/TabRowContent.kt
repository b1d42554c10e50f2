/*
 * Renders one Material Tab whose selection comes from selectedIndexState; a click reports index to
 * viewModel.onTabSelected, and the content is delegated to TabItemContent with the shared width
 * list and count state.
 */
package installs.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Tab Row Items Content
 */
@Composable
fun TabRowContent(
    viewModel: InstallsViewModel,
    index: Int,
    tab: InstallsTab,
    tabWidths: SnapshotStateList<Dp>,
    selectedIndexState: State<Int>,
    density: Density,
    tabCountState: State<Int>
) {
    // Reading selectedIndexState.value here makes this composable recompose when the selection
    // changes.
    val selected = index == selectedIndexState.value
    // Keying on viewModel and index keeps the same click lambda across recompositions, so Tab
    // receives an unchanged onClick.
    val onClick = remember(viewModel, index) {
        { 
            viewModel.onTabSelected(index)
        }
    }

    // Fully qualified: Material's Tab, beside this package's InstallsTab.
    androidx.compose.material3.Tab(
        selected = selected,
        onClick = onClick,
        content = {
            TabItemContent(
                tab = tab,
                selected = selected,
                tabWidths = tabWidths,
                index = index,
                density = density,
                tabCountState = tabCountState
            )
        }
    )
}
