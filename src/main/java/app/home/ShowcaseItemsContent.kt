/*
 * Renders one lazy-list item as a column of consecutive app cards from items, and clicks are
 * reported through onItemClick. Compose passes the item index, and count bounds the slice, so
 * count must not exceed items.size; an index whose start passes count - 1 gives an empty range and
 * no cards.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui4.AppCard
import timber.log.Timber
import app.models.AppCardModel
import kotlin.math.min

class ShowcaseItemsContent(
    private val count: Int,
    private val variant: Int,
    private val items: List<AppCardModel>,
    private val onItemClick: (AppCardModel) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Each list item stacks up to three consecutive cards in a column.
        val start = index * 3
        // Caps the slice at the last card. With count 7 and index 2, start is 6 and end is min(8,
        // 6) = 6, so the column holds one card.
        val end = min(start + 2, count - 1)

        Column {
            for (idx in start..end) {
                val model = items[idx]
                if (variant == 0) {
                    Timber.d("$model")
                }
                AppCard(
                    modifier = Modifier.widthIn(min = 230.dp),
                    model = model,
                    onClick = { onItemClick(model) }
                )
                // The gap goes only between cards, never after the last one.
                if (idx != end) Spacer(modifier = Modifier.height(16.dp))
            }
        }

        Spacer(modifier = Modifier.widthIn(min = 16.dp))
    }
}
