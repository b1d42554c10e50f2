/*
 * Draws one of two small Compose bodies, chosen by an integer kind. One is a padded snackbar that
 * shows a message in the accent color. The other is a dropdown menu row of icon, spacer and
 * accent-colored label. Two shared instances cover the two kinds, and invoke casts its untyped
 * receiver to match the branch.
 */
package app.details

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.AppIcon

/**
 * kind is compared only against the card-content value, so any other integer takes the row branch,
 * not just the dropdown value.
 */
internal class MenuLambda(val kind: Int) {
    companion object {
        private const val CARD_CONTENT_KIND = 0
        private const val DROPDOWN_MENU_CONTENT_KIND = 1

        @JvmField
        val CARD_CONTENT = MenuLambda(CARD_CONTENT_KIND)
        @JvmField
        val DROPDOWN_MENU_CONTENT = MenuLambda(DROPDOWN_MENU_CONTENT_KIND)
    }

    // The receiver is the snackbar data for the card content and the dropdown menu's column scope otherwise.
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            CARD_CONTENT_KIND -> {
                // The cast throws ClassCastException if a card-content instance is given anything
                // other than SnackbarData.
                val data = receiver as SnackbarData
                Snackbar(
                    modifier = Modifier.padding(12.dp),
                    backgroundColor = AppTheme.colors.accent,
                    contentColor = MaterialTheme.colors.onSecondary,
                ) {
                    Text(text = data.message)
                }
            }
            else -> Row(
                modifier = Modifier.padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and label come from fixed resource ids, so this branch needs nothing
                // from its receiver and never reads it.
                AppIcon(painterResource(2131231342), Modifier.size(20.dp), null)
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(2131886714),
                    color = AppTheme.colors.accent,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}
