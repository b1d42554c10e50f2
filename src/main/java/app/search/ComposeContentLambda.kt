/*
 * Renders one of two composable bodies chosen by kind. Kind 1 (ItemContent) emits a filling layout
 * node whose measure policy centres its child, and places a circular progress indicator in it.
 * Kind 0 (TextButtonContent) emits a single text read from a string resource and styled with the
 * textStyle of the ThemeColors taken from the composer. Both bodies skip all work when the changed
 * bits masked with 0x11 equal 16 and the composer reports it is skipping.
 */
package app.search

import androidx.compose.foundation.layout.FillElement
import app.filter.Alignments
import app.filter.BoxLayout
import app.filter.Modifier2
import app.filter.ModifierCompanion
import app.runtime.Composables
import app.runtime.Composer
import app.runtime.keys.KeyHashes
import app.state.ProgressComposable
import app.state.TextComposable
import app.state.ThemeColors
import app.state.ThemeColorsKey
import app.ui.node.NodeSetters
import app.util2.AppHelpers

class ComposeContentLambda(private val kind: Int) : Function3<Any, Composer, Int, Any> {
    companion object {
        val ItemContent = ComposeContentLambda(1)
        val TextButtonContent = ComposeContentLambda(0)
    }

    override fun invoke(scope: Any, composer: Composer, changed: Int): Any {
        if (kind != 0) {
            // Content is emitted unless both skip conditions hold. Otherwise skipToGroupEnd keeps
            // the previous output.
            if ((changed and 0x11) != 16 || !composer.isSkipping()) {
                // Full-size box with a small progress indicator in its centre
                val modifier = ModifierCompanion.INSTANCE
                val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                val measurePolicy = BoxLayout.measurePolicy(Alignments.Center, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = Modifier2.materialize(composer, fill)
                val nodeFactory = NodeSetters.nodeFactory
                // A node is created only while inserting and is reused otherwise. Then each setter
                // is applied before the progress child is added, and end(true) closes the node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Composables.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Composables.update(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash setter runs on insertion or when the remembered value differs from
                // the current compound key hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                Composables.update(composer, materialized, NodeSetters.setModifier)
                ProgressComposable.circular(
                    2,
                    0,
                    390,
                    26,
                    0L,
                    0L,
                    composer,
                    androidx.compose.foundation.layout.c_2.h(modifier, 24)
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            if ((changed and 0x11) != 16 || !composer.isSkipping()) {
                TextComposable.text(
                    AppHelpers.stringResource(2131886175, composer),
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composer.consume(ThemeColorsKey.KEY) as ThemeColors).textStyle,
                    composer,
                    0,
                    0,
                    65534
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
