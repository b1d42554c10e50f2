/*
 * Fills a button row with either a small circular progress indicator or a row of semi-bold label
 * text and an optional icon, depending on loading. The method first emits an outer box node.
 * Inside it, one of two branches runs, each in its own replace group with its own child node: a
 * box around the indicator, or a row around the text and icon. Every node is created on insertion
 * and reused afterwards, and each receives its measure policy, locals, key hash and modifier
 * before its children. Groups and nodes are closed innermost first.
 */
package ads

import androidx.compose.foundation.layout.c_2
import app.fonts.FontWeight
import groups.ComposerHelpers
import layout.Arrangements
import layout.Boxes
import layout.RowScope
import layout.Rows
import layout.Spacers
import app.state.IconImage
import material.ProgressIndicator
import app.state.TextComposable
import node.ComposeNodeHelper
import res.Painters
import runtime.Composables
import runtime.Composer
import style.TextAlign
import app.filter.Alignments
import app.filter.BoxLayout
import app.filter.ModifierCompanion
import updates.KeyHashUpdater

// Button content that shows a progress indicator while loading, otherwise the label with an optional icon.
class LoadingButtonLabel(
    private val text: String,
    private val loading: Boolean,
    private val showIcon: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The RowScope receiver is not read.
     */
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // Flags 16 masked with 0x11 stays 16 and may skip if the composer allows it, while flags
        // 17 or 0 always redraw.
        if ((flags and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val boxAlignment = Alignments.contentBoxAlignment
            val modifier = ModifierCompanion.instance
            val boxPolicy = Boxes.measurePolicy(boxAlignment, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = BoxLayout.materialize(composer, modifier)
            val constructor = ComposeNodeHelper.getConstructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The setters are held in locals so that the outer node and whichever inner node is
            // built are written through the same four setters.
            val setMeasure = ComposeNodeHelper.setMeasure
            Composables.set(composer, boxPolicy, setMeasure)
            val setDensity = ComposeNodeHelper.setDensity
            Composables.set(composer, localMap, setDensity)
            val setKeyHash = ComposeNodeHelper.setKeyHash
            // Only a new node or a changed hash triggers the key hash update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeNodeHelper.setModifier
            Composables.set(composer, materialized, setModifier)
            // When loading, neither the label nor the icon is emitted; only the indicator box is.
            if (loading) {
                composer.startReplaceGroup(-67973118)
                // The indicator box uses Alignments.spinnerAlignment, while the outer box uses
                // contentBoxAlignment.
                val spinnerPolicy = Boxes.measurePolicy(Alignments.spinnerAlignment, false)
                val spinnerKeyHash = composer.compoundKeyHash
                val spinnerLocalMap = composer.currentLocalMap()
                val spinnerModifier = BoxLayout.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Composables.set(composer, spinnerPolicy, setMeasure)
                Composables.set(composer, spinnerLocalMap, setDensity)
                if (composer.inserting || composer.rememberedValue() != spinnerKeyHash) {
                    KeyHashUpdater.update(spinnerKeyHash, composer, spinnerKeyHash, setKeyHash)
                }
                Composables.set(composer, spinnerModifier, setModifier)
                ProgressIndicator.circular(1.5f, 0, 390, 26, 0L, 0L, composer, c_2.h(modifier, 18f))
                // end(true) closes the indicator box node and end(false) then closes its replace
                // group, in that order.
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-67655678)
                val verticalAlignment = Alignments.centerVertically
                val rowPolicy = Rows.measurePolicy(Arrangements.rowArrangement, verticalAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentLocalMap()
                val rowModifier = BoxLayout.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Composables.set(composer, rowPolicy, setMeasure)
                Composables.set(composer, rowLocalMap, setDensity)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Composables.set(composer, rowModifier, setModifier)
                val fontWeight = FontWeight.semiBold
                val textAlign = TextAlign(3)
                TextComposable.text(
                    text, null, 0L, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null,
                    composer, 196608, 0, 130526
                )
                // The icon has its own replace group, so toggling showIcon changes only that
                // group's contents.
                composer.startReplaceGroup(2093941889)
                if (showIcon) {
                    Spacers.spacer(composer, c_2.k(modifier, 12f))
                    IconImage.painterIcon(Painters.painterResource(2131231075, composer), null, 0L, composer, 48, 12)
                }
                // Before the outer end(true), this branch's icon group, row node and replace group
                // have to be closed. ComposerHelpers.endGroups is called with false, true, false
                // for that.
                ComposerHelpers.endGroups(composer, false, true, false)
            }
            // Closes the outer box node opened at the start, after either branch has finished.
            composer.end(true)
        }
    }
}
