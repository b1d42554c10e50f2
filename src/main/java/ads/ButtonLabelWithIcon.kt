/*
 * Lays out a button's content as one row node. The row holds a semi-bold label in the given text
 * style and, when showIcon is set, a spacer and then a painter icon. The method creates or reuses
 * the row node and writes its measure policy, composition locals, key hash and modifier into it.
 * It then emits the children and closes the groups in the reverse order they were opened.
 */
package ads

import androidx.compose.foundation.layout.c_2
import app.fonts.FontWeight
import layout.Arrangements
import layout.RowScope
import layout.Rows
import layout.Spacers
import app.state.IconImage
import app.state.TextComposable
import node.ComposeNodeHelper
import res.Painters
import runtime.Composables
import runtime.Composer
import style.TextAlign
import text.TextStyle
import app.filter.Alignments
import app.filter.BoxLayout
import app.filter.ModifierCompanion
import updates.KeyHashUpdater

// Button content: a label in a row, optionally followed by a trailing icon.
class ButtonLabelWithIcon(
    private val text: String,
    private val style: TextStyle,
    private val showIcon: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The RowScope receiver is not read; the row is built explicitly through the composer.
     */
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        if ((flags and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment = Alignments.centerVertically
            val modifier = ModifierCompanion.instance
            val rowPolicy = Rows.measurePolicy(Arrangements.rowArrangement, verticalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = BoxLayout.materialize(composer, modifier)
            val constructor = ComposeNodeHelper.getConstructor
            composer.startReusableNode()
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Composables.set(composer, rowPolicy, ComposeNodeHelper.setMeasure)
            Composables.set(composer, localMap, ComposeNodeHelper.setDensity)
            val keyHashSetter = ComposeNodeHelper.setKeyHash
            // The key hash is written only for a new node or when it differs from the remembered
            // value, so an unchanged hash causes no update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, keyHashSetter)
            }
            Composables.set(composer, materialized, ComposeNodeHelper.setModifier)
            val fontWeight = FontWeight.semiBold
            val textAlign = TextAlign(3)
            TextComposable.text(
                text, null, 0L, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, style,
                composer, 196608, 0, 64990
            )
            // The optional icon has its own replace group, so toggling showIcon changes only this
            // group's contents. end(false) closes that group and end(true) then closes the row
            // node opened by startReusableNode.
            composer.startReplaceGroup(-1763547243)
            if (showIcon) {
                Spacers.spacer(composer, c_2.k(modifier, 12f))
                IconImage.painterIcon(Painters.painterResource(2131231012, composer), null, 0L, composer, 48, 12)
            }
            composer.end(false)
            composer.end(true)
        }
    }
}
