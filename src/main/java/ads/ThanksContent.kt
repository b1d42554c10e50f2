/*
 * Builds the thank-you screen and its bar pieces from one two-argument composable body that
 * switches on ads, with every piece sharing the single callback. Branch 0 emits a scrollable,
 * centered column with a close button, a logo, a title, a message and a glowing outlined button.
 * Branch 1 places branch 0 inside a padded surface. Branch 2 emits an icon, a weighted title and a
 * trailing icon button, and any other value emits a navigation icon button. Every branch casts its
 * arguments to SlotComposer and Number, can skip on unchanged input, and returns Unit.
 */
package ads

import androidx.compose.foundation.layout.HorizontalAlignElement
import app.util2.AppHelpers
import appbar.AppBarIcons
import dialogs.DialogIcons
import effects.Glows
import font.Weights
import graphics.Colors
import hashing.KeyHashUpdater
import header.CloseButtons
import images.ImageViews
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowScopes
import layout.Spacers
import material.Containers
import material.IconButtons
import material.IconViews
import material.Insets
import material.InsetsLocal
import material.Texts
import material.TypeScale
import material.TypeScaleLocal
import modifiers.Paddings
import node.NodeSetters
import res.Painters
import rows.RowWeights
import runtime.SlotComposer
import runtime.Updaters
import scrolling.Scrolls
import shape.Shapes
import style.TextAlignment
import theme.AppColors
import theme.AppColorsLocal
import theme.AppFonts
import theme.AppFontsLocal
import app.filter.Alignments
import ui.ModifierMaterializer
import ui.Modifiers

/** Composable content of the thank-you screen and its bars; [ads] selects which one. */
class ThanksContent(
    @JvmField val ads: Int,
    @JvmField val callback: () -> Unit
) : (Any?, Any?) -> Any? {

    /**
     * The callback is the only action here: the close button, the outlined button, the trailing
     * icon button and the navigation icon button all invoke it.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (ads) {
            0 -> {
                val composer = o as SlotComposer
                // A pass is skipped only when the low two bits of the flags equal 2 and the
                // composer is skipping. Flags 2 or 6 qualify; flags 0 or 1 do not.
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifiers.empty
                    val padding = 24f
                    val scrollModifier = Scrolls.verticalScroll(
                        androidx.compose.foundation.layout.a_2.j(modifier, padding, padding),
                        Scrolls.rememberScrollState(composer)
                    )
                    // Column node: top arrangement, centered horizontally
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.centerHorizontally, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, scrollModifier)
                    val factory = NodeSetters.factory
                    // The factory creates the column node only while inserting and reuses it
                    // otherwise. The end(true) at the bottom closes the node, so the children
                    // emitted in between belong to it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is rewritten only on insertion or when the remembered value no
                    // longer matches it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    val closeModifier = HorizontalAlignElement(Alignments.end)
                    CloseButtons.closeButton(closeModifier, callback, composer, 0)
                    val logoModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.a_2.b(modifier, Colors.fromArgb(4280856165L), Shapes.circle),
                        64f
                    )
                    ImageViews.image(2131231015, logoModifier, null, null, composer, 48, 4088)
                    // The value 30f separates the logo from the title and the message from the
                    // button, while 16f separates the title from the message.
                    val gap = 30f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap))
                    val title = AppHelpers.string(2131886497, composer)
                    val headline = (composer.consume(TypeScaleLocal.local) as TypeScale).headline
                    val bold = Weights.bold
                    // The title uses the headline type scale with bold weight and the text color
                    // read from AppColorsLocal inside its own replace group.
                    composer.startReplaceGroup(325285461)
                    val colors = composer.consume(AppColorsLocal.local) as AppColors
                    composer.end(false)
                    Texts.text(
                        title, null, colors.textColor, 0L, null, bold, null, 0L, null, TextAlignment(3), 0L, 0, false, 0,
                        0, null, headline, composer, 196608, 0, 64986
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 16f))
                    val message = AppHelpers.string(2131886496, composer)
                    // The message uses the body font read from AppFontsLocal and passes no
                    // explicit color or weight.
                    composer.startReplaceGroup(-768362090)
                    val fonts = composer.consume(AppFontsLocal.local) as AppFonts
                    composer.end(false)
                    val body = fonts.body
                    Texts.text(
                        message, null, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                        body, composer, 0, 0, 65022
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap))
                    // The glow and the outlined button receive the same ARGB value, so they share
                    // one color.
                    val buttonModifier = Glows.glow(
                        androidx.compose.foundation.layout.c_2.a, Colors.fromArgb(4280790885L), 0.2f,
                        0.0f, 20f, 10f, 0.0f, 36
                    )
                    val buttonColor = Colors.fromArgb(4280790885L)
                    // This button invokes callback, the same action as the close button at the
                    // top.
                    AppHelpers.outlinedButton(
                        buttonModifier, androidx.compose.foundation.layout.a_2.a(0.0f, 14f, 1),
                        "C\u043f\u0430\u0441\u0438\u0431\u043e!", buttonColor, false, callback, composer, 3504, 16
                    )
                    composer.end(true)
                }
                return Unit
            }
            1 -> {
                val composer = o as SlotComposer
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The surface is padded by the Insets value from InsetsLocal and passes 0L as
                    // its color. Its content is a new ThanksContent with ads 0 and this callback,
                    // registered with ComposableLambdas.remember under key 1274123072.
                    Containers.surface(
                        Paddings.padding(
                            androidx.compose.foundation.layout.c_2.a,
                            (composer.consume(InsetsLocal.local) as Insets).padding
                        ),
                        null, 0L, 0L, null, 0.0f,
                        ComposableLambdas.remember(1274123072, composer, ThanksContent(0, callback)),
                        composer, 1572864, 62
                    )
                }
                return Unit
            }
            2 -> {
                val composer = o as SlotComposer
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifiers.empty
                    val spacing = 12f
                    // Spacers of 12f sit on both sides of the icon, and spacers of 2f sit on both
                    // sides of the trailing icon button.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(modifier, spacing))
                    val iconModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, spacing, 1),
                        18f
                    )
                    IconViews.icon(Painters.painter(2131231038, composer), iconModifier, 0L, composer, 432, 8)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(modifier, spacing))
                    // A weight of 1.0f from the row scope lets the title take the width left over
                    // after the icon, the spacers and the trailing button.
                    val titleModifier = RowWeights.weight(
                        RowScopes.instance,
                        androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, spacing, 1),
                        1.0f
                    )
                    Texts.text(
                        AppHelpers.string(2131886228, composer), titleModifier, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, (composer.consume(TypeScaleLocal.local) as TypeScale).subtitle,
                        composer, 0, 0, 65532
                    )
                    val smallGap = 2f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(modifier, smallGap))
                    val buttonModifier = androidx.compose.foundation.layout.a_2.j(modifier, 10f, spacing)
                    val trailingIcon = DialogIcons.trailingIcon
                    // The trailing icon button shows DialogIcons.trailingIcon and runs callback.
                    IconButtons.iconButton(callback, buttonModifier, false, null, trailingIcon, composer, 24576, 12)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(modifier, smallGap))
                }
                return Unit
            }
            else -> {
                val composer = o as SlotComposer
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonModifier = androidx.compose.foundation.layout.a_2.m(Modifiers.empty, 8f, 0.0f, 0.0f, 0.0f, 14)
                    val navigationIcon = AppBarIcons.navigationIcon
                    // The navigation icon button runs the same callback that the other branches
                    // use.
                    IconButtons.iconButton(callback, buttonModifier, false, null, navigationIcon, composer, 24624, 12)
                }
                return Unit
            }
        }
    }
}
