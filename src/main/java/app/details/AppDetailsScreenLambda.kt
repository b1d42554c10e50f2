/*
 * Builds the collapsing toolbar of the app details page as a composable lambda. It shows a top bar
 * whose back button calls the view model's back navigation and whose action menu lists the page's
 * menu items, drawn in the theme's text color.
 */
package app.details

import androidx.compose.foundation.background
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.theme.AppTheme2
import app.ui.components.DetailsTopBar
import kotlinx.coroutines.flow.StateFlow
import me.onebone.toolbar.CollapsingToolbar
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.rememberCollapsingToolbarState

@OptIn(ExperimentalComposeUiApi::class)
fun appDetailsToolbar(
    viewModel: AppDetailsViewModel,
    dialogState: State<Boolean>,
    stateFlow: StateFlow<AppDetailsState>,
): @Composable CollapsingToolbarScope.() -> Unit = {
    CollapsingToolbar(collapsingToolbarState = rememberCollapsingToolbarState()) {
        // Exposing test tags as resource ids lets UI automation find the bar's children, and
        // mergeDescendants false keeps them as separate semantics nodes.
        DetailsTopBar(
            modifier = Modifier
                .background(AppTheme2.localColors.toolbarBackground, RectangleShape)
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            onBackClick = { viewModel.navigateBack() },
            showActions = true,
            actionIcon = 2131231051,
            actionsContent = { onDismiss ->
                CompositionLocalProvider(LocalContentColor provides AppTheme2.localColors.text) {
                    // The menu items receive onDismiss from the bar, so picking one can close the
                    // menu.
                    AppDetailsMenuItems(dialogState, onDismiss, stateFlow, viewModel)
                }
            },
        )
    }
}
