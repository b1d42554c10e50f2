package app.install.recovery

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.models.AppsSuperShowcase
import app.models.LoadItem

// PhotosViewerContent's mode 1 (one sub-showcase of a super showcase in a list) names these two and the tree holds
// neither; nothing calls that mode. Written in their plainest form so that the file compiles with the branch as it is.

/** A sub-showcase's id, as the mode's navigation callback takes it. */
@JvmInline
value class AppsSuperShowcaseId(val id: String)

/** One sub-showcase: its name, opening it by its id. */
@Composable
fun CodeBlocksLayout(modifier: Modifier, codeBlocks: LoadItem, onNavigateToVersion: (AppsSuperShowcaseId) -> Unit) =
    TextButton({ onNavigateToVersion(AppsSuperShowcaseId(codeBlocks.id)) }, modifier) { Text((codeBlocks as? AppsSuperShowcase)?.name ?: codeBlocks.id) }
