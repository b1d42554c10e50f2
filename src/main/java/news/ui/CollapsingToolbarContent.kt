package news.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components.NavigationTopBar
import app.toolbar.CollapsingToolbar
import app.toolbar.rememberCollapsingToolbarState
import app.toolbar.scope.CollapsingToolbarScope

/**
 * Toolbar slot of the collapsing scaffold: a collapsing toolbar holding a titled
 * top bar whose navigation action calls [onBack].
 */
fun CollapsingToolbarContent(
    onBack: () -> Unit,
): @Composable CollapsingToolbarScope.() -> Unit = {
    CollapsingToolbar(state = rememberCollapsingToolbarState()) {
        // The title comes from a raw resource id, so it breaks if resource ids are regenerated.
        NavigationTopBar(onNavigateUp = onBack, title = stringResource(2131886498))
    }
}
