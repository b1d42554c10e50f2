/*
 * A vertically centred Row holding a back-arrow TextButton that calls onBackClick, followed by the
 * title text; it keeps no state of its own.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A screen's title row with a back button. */
@Composable
fun TopBar(onBackClick: () -> Unit, title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onBackClick) { Text("←") }
        Text(title)
    }
}
