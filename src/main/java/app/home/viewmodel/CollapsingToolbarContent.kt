/*
 * Renders the home toolbar in one of two ways chosen by kind: kind 0 draws it directly with the
 * given padding, and any other kind wraps a kind 0 instance in a CollapsingToolbar with remembered
 * state.
 */
package app.home.viewmodel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation.Navigator
import app.util2.AppHelpers
import app.ui.toolbar.CollapsingToolbarScope
import app.ui.toolbar.compose.CollapsingToolbar
import app.ui.toolbar.compose.rememberToolbarState

internal class CollapsingToolbarContent(
    private val padding: PaddingValues,
    private val viewModel: HomeViewModel,
    private val navigator: Navigator,
    private val kind: Int,
) {

    @Composable
    fun Content(scope: CollapsingToolbarScope) {
        when (kind) {
            0 -> {
                val modifier = Modifier.padding(padding)
                // Keyed on the view model and navigator, so both callbacks keep their identity
                // across recompositions until one of those changes.
                val onViewModelAction = remember(viewModel) { HomeViewModelAction(viewModel, 2) }
                val onNavigate = remember(navigator) { NavigatorAction(navigator, 0) }
                AppHelpers.HomeToolbar(modifier, onViewModelAction, onNavigate)
            }
            else -> {
                CollapsingToolbar(state = rememberToolbarState()) {
                    CollapsingToolbarContent(padding, viewModel, navigator, 0).Content(this)
                }
            }
        }
    }
}
