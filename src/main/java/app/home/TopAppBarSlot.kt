/*
 * Draws the top app bar's leading button, showing an arrow when hasNavigation is true and a close
 * icon otherwise; onBackClick is called in both cases.
 */
package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

class TopAppBarSlot(
    private val hasNavigation: Boolean,
    private val onBackClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .semantics { role = Role.Button },
        ) {
            Icon(
                imageVector = if (hasNavigation) Icons.Filled.ArrowBack else Icons.Filled.Close,
                contentDescription = null
            )
        }
    }
}
