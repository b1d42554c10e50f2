/*
 * Callable object that draws one text label from a fixed string resource in the theme's bodyMedium
 * style. It takes a RowScope so it can serve as row content.
 */
package ads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TextButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(2131886673),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
