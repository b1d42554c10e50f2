/*
 * Renders the action screen through one two-argument composable body that switches on ads. Branch
 * 0 emits a scrollable, centered column holding a close button, an image, a title, a message, a
 * primary button and a dismiss button. Every other ads value emits a surface whose content is a
 * fresh ActionContent with ads 0, built from the same dismiss callback, state, action and
 * controller. Both branches cast their arguments to SlotComposer and Number and return Unit.
 */
package ads

import actions.ActionInfo
import actions.ActionType
import actionviews.ActionButtons
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.util2.AppHelpers
import controllers.ActionController
import font.Weights
import hashing.KeyHashUpdater
import header.CloseButtons
import images.ImageViews
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.PaddingSpec
import layout.Spacers
import material.Containers
import material.Insets
import material.InsetsLocal
import material.Palette
import material.PaletteLocal
import material.Texts
import material.TypeScale
import material.TypeScaleLocal
import modifiers.Paddings
import node.NodeSetters
import runtime.SlotComposer
import runtime.Updaters
import scrolling.Scrolls
import style.TextAlignment
import theme.AppFonts
import theme.AppFontsLocal
import app.filter.Alignments
import ui.ModifierMaterializer
import ui.Modifiers

/** Composable content of the action screen and its surface; [ads] selects which one. */
class ActionContent(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val state: ActionInfo?,
    @JvmField val action: () -> Unit,
    @JvmField val controller: ActionController?,
    @JvmField val ads: Int
) : (Any?, Any?) -> Any? {

    /**
     * The first argument must be the SlotComposer and the second the changed flags as a Number, or
     * the casts below throw ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (ads) {
            0 -> {
                val composer = o as SlotComposer
                // When the low two bits of the flags equal 2 and the composer reports it is
                // skipping, skipToGroupEnd runs and nothing below executes. For example, flags 6
                // give 6 and 3 = 2 and can skip, while flags 1 give 1 and cannot.
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifiers.empty
                    val fillModifier = androidx.compose.foundation.layout.a_2.o(modifier)
                    val padding = 24f
                    val scrollModifier = Scrolls.verticalScroll(
                        androidx.compose.foundation.layout.a_2.j(fillModifier, padding, padding),
                        Scrolls.rememberScrollState(composer)
                    )
                    // Column node: top arrangement, centered horizontally
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.centerHorizontally, composer, 48)
                    // The key hash, current locals and materialized modifier are read before
                    // startReusableNode and are then applied to the new or reused node by the
                    // setters that follow.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, scrollModifier)
                    val factory = NodeSetters.factory
                    // The factory creates a fresh node only while inserting; otherwise the
                    // existing node is reused. The end(true) at the bottom closes this node, so
                    // everything emitted in between belongs to the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash is not rewritten on each
                    // pass.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, NodeSetters.setModifier)
                    val closeModifier = HorizontalAlignElement(Alignments.end)
                    // The top close button and the bottom dismiss button both invoke this same
                    // onDismiss callback.
                    val onClose = onDismiss
                    CloseButtons.closeButton(closeModifier, onClose, composer, 0)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, padding))
                    val imageModifier = androidx.compose.foundation.layout.c_2.h(modifier, 48f)
                    ImageViews.image(2131689472, imageModifier, null, null, composer, 432, 4088)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 32f))
                    // The value 12f is the gap after the title and after the dismiss button, and
                    // it is also passed to the title, message and both button modifiers. The value
                    // 24f separates the close button from the image and the message from the
                    // buttons.
                    val spacing = 12f
                    val titleModifier = androidx.compose.foundation.layout.a_2.k(modifier, spacing, 0.0f, 2)
                    val title = AppHelpers.string(2131886690, composer)
                    // Each theme read sits in its own replace group under key -768362090, and the
                    // fonts are consumed separately for the title and for the message.
                    composer.startReplaceGroup(-768362090)
                    val fontsLocal = AppFontsLocal.local
                    val titleFonts = composer.consume(fontsLocal) as AppFonts
                    composer.end(false)
                    val titleStyle = titleFonts.title
                    Texts.text(
                        title, titleModifier, 0L, 0L, null, Weights.bold, null, 0L, null, TextAlignment(3), 0L, 0, false,
                        0, 0, null, titleStyle, composer, 196656, 0, 64988
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing))
                    val messageModifier = androidx.compose.foundation.layout.a_2.k(modifier, spacing, 0.0f, 2)
                    val message = AppHelpers.string(2131886701, composer)
                    composer.startReplaceGroup(-768362090)
                    val bodyFonts = composer.consume(fontsLocal) as AppFonts
                    composer.end(false)
                    val bodyStyle = bodyFonts.body
                    Texts.text(
                        message, messageModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0,
                        0, null, bodyStyle, composer, 48, 0, 65020
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, padding))
                    val buttonPadding = 16f
                    // This padding is built from 16f and 12f and is used only by the filled button
                    // in the no-action branch.
                    val contentPadding = PaddingSpec(buttonPadding, spacing, buttonPadding, spacing)
                    val noAction = ActionType.NoAction
                    // State is read once into info, so the null check smart-casts it and both the
                    // button choice and the dismiss button's enabled flag see the same value.
                    val info = state
                    // A non-null state of any type other than NoAction shows ActionButtons driven
                    // by info and controller. A null state or NoAction falls back to a filled
                    // button that runs action. The two branches use different replace-group keys,
                    // so switching between them replaces the group instead of reusing its slots.
                    if (info != null && info.type != noAction) {
                        composer.startReplaceGroup(-1772111172)
                        ActionButtons.actionButton(
                            androidx.compose.foundation.layout.a_2.k(modifier, spacing, 0.0f, 2), info, controller, null,
                            null, null, null, null, null, composer, 6, 504
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1772602894)
                        AppHelpers.filledButton(
                            androidx.compose.foundation.layout.a_2.k(modifier, spacing, 0.0f, 2)
                                .then(androidx.compose.foundation.layout.c_2.a),
                            AppHelpers.string(2131886699, composer),
                            (composer.consume(TypeScaleLocal.local) as TypeScale).button, null, contentPadding, null,
                            action, composer, 6, 40
                        )
                        composer.end(false)
                    }
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 18f))
                    // The dismiss button is enabled only while no action is offered
                    Containers.button(
                        onClose,
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.a, spacing,
                            0.0f, 2
                        ),
                        info == null || info.type == noAction, null, null, ActionSingletons.dismissLabel, composer,
                        805306416, 504
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing))
                    composer.end(true)
                }
                return Unit
            }
            else -> {
                val composer = o as SlotComposer
                if (((o1 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The surface is padded by the Insets value read from InsetsLocal and filled
                    // with the palette's background color, both consumed from the composition at
                    // this point.
                    val paddingModifier = Paddings.padding(
                        androidx.compose.foundation.layout.c_2.a,
                        (composer.consume(InsetsLocal.local) as Insets).padding
                    )
                    val background = (composer.consume(PaletteLocal.local) as Palette).backgroundColor()
                    val onAction = action
                    val actionController = controller
                    // The content is registered with ComposableLambdas.remember under key
                    // 664556472.
                    Containers.surface(
                        paddingModifier, null, background, 0L, null, 0.0f,
                        ComposableLambdas.remember(
                            664556472, composer,
                            ActionContent(onDismiss, state, onAction, actionController, 0)
                        ),
                        composer, 1572864, 58
                    )
                }
                return Unit
            }
        }
    }
}
