/*
 * Shows one paging entry per invoke as an AppCard whose click runs onItemClick with that entry.
 * With variant 0 a 20 dp Spacer follows the card; any other value shows the card alone. An entry
 * that reads as null produces nothing. The click closure is remembered, so it is rebuilt only when
 * onItemClick or the entry instance changes.
 */
package app.ui.pager

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.models.AppCardModel as t_2
import app.ui4.AppCard

class PagingItemSwitch(
    val variant: Int,
    val lazyItems: LazyPagingItems<*>,
    val onItemClick: (t_2) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Both branches share the skip test and the remember logic; they differ only in the
        // replace-group key and in whether the spacer follows the card.
        when (variant) {
            0 -> {
                // Only the index bits (mask 0x30) are filled in: 32 when composer.changed(index)
                // reports a change, 16 otherwise.
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                // Example: changed = 128 with an unchanged index gives dirty = 144; bit 0 is
                // clear, so (dirty and 0x91) == 144 holds and the group is skipped while the
                // composer is skipping.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // LazyPagingItems yields null for an entry that is not loaded yet, and in that
                    // case nothing is emitted for this index.
                    val item = lazyItems[index] as t_2?
                    if (item != null) {
                        composer.startReplaceGroup(-991845189)
                        val callback = onItemClick
                        // changedInstance compares by identity, so a new but equal item instance
                        // also rebuilds the closure; or rather than || makes both checks run.
                        val invalid = composer.changed(callback) or composer.changedInstance(item)
                        var remembered = composer.rememberedValue()
                        // Composer.Empty marks a slot that holds nothing yet, as on first
                        // composition, so a closure is created and stored then.
                        if (invalid || remembered === Composer.Empty) {
                            remembered = { callback(item) }
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.endReplaceGroup()
                        // The card and the spacer are composables; they run in the composer this call was given.
                        val content: @Composable () -> Unit = {
                        AppCard(item, onClick = onClick)
                        Spacer(Modifier.height(20.dp))
                        }
                        (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
                    }
                }
            }
            else -> {
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same lookup and remember steps as variant 0, under its own replace-group
                    // key.
                    val item = lazyItems[index] as t_2?
                    if (item != null) {
                        composer.startReplaceGroup(721973517)
                        val callback = onItemClick
                        val invalid = composer.changed(callback) or composer.changedInstance(item)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered === Composer.Empty) {
                            remembered = { callback(item) }
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.endReplaceGroup()
                        val content: @Composable () -> Unit = { AppCard(item, onClick = onClick) }
                        (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
                    }
                }
            }
        }
    }
}
