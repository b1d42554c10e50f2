package components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The photos viewer's bar: a back button. */
@Composable
fun BackAppBar(onBack: () -> Unit) = TextButton(onBack) { Text("←") }
