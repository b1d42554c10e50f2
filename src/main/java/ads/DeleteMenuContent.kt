/*
 * Builds a panel for a DeleteTarget in two layers, chosen by kind. Any kind other than 0 draws a
 * surface shaped by LocalConfig's surfaceShape. Its content is a new DeleteMenuContent with kind 0
 * for the same onClick and state. Kind 0 emits a padded, scroll-wrapped column containing a close
 * button that calls onClick, a filled delete icon cached in AppHelpers, a semi-bold title, and a
 * message with a link built from state.source. On API 26 and above, the column ends with a wide
 * button whose remembered action also receives onClick.
 */
package ads

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.fonts.FontWeight
import graphics.ColorValues
import graphics.SolidColor
import app.util2.AppHelpers
import lambdas.ComposableLambda2
import layout.Arrangements
import layout.Columns
import layout.Spacers
import links.UrlBuilder
import app.state.ActionButton
import app.state.ContentColor
import app.state.ContentColorKey
import app.state.IconImage
import app.state.LocalConfig
import app.state.LocalConfigKey
import app.state.SurfaceComposable
import app.state.TextComposable
import app.state.ThemeColors
import app.state.ThemeColorsKey
import models.DeleteTarget
import node.ComposeNodeHelper
import app.pages.ReviewUtils
import runtime.Composables
import runtime.Composer
import runtime.Remembered
import shapes.Composables2
import app.theme.AppTheme2
import theme.AppTheme2Colors
import app.theme.AppTypography
import app.theme.LocalSpacing
import app.filter.Alignments
import app.filter.BoxLayout
import app.filter.ModifierCompanion
import updates.KeyHashUpdater
import vector.HorizontalTo
import vector.ImageVectorBuilder
import vector.PathBuilder
import vector.VectorDefaults
import vector.VerticalTo

/**
 * kind selects between the surface wrapper (any non-zero value) and the column contents (0). The
 * wrapper always builds its inner instance with kind 0, so nesting stops after one level.
 */
class DeleteMenuContent(
    private val onClick: () -> Unit,
    private val state: DeleteTarget

    , private val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * i carries the change flags, and only its two lowest bits are tested.
     */
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // Draws unless the two low bits of i equal 2 and the composer reports skipping.
                // For example, i = 6 gives 2 and may skip, while i = 3 gives 3 and always draws.
                if ((i and 3) != 2 || !composer.isSkipping()) {
                    // The column's modifier is the padded companion modifier passed through
                    // ReviewUtils.applyScrollModifier, together with the state
                    // ReviewUtils.rememberState returns for this composer.
                    val modifierDefaultMaterial = ReviewUtils.applyScrollModifier(
                        a_2.i(
                            ModifierCompanion.instance,
                            16f
                        ), ReviewUtils.rememberState(composer)
                    )
                    // Despite the name, rowScopeInstance holds a column measure policy with start
                    // alignment. Likewise, density below holds the compound key hash, and
                    // compositionContext holds the current local map.
                    val rowScopeInstance = Columns.measurePolicy(
                        Arrangements.columnArrangement,
                        Alignments.start,
                        composer,
                        0
                    )
                    val density = composer.compoundKeyHash
                    val compositionContext = composer.currentLocalMap()
                    val after = BoxLayout.materialize(
                        composer,
                        modifierDefaultMaterial
                    )
                    val lambda = ComposeNodeHelper.getConstructor
                    composer.startReusableNode()
                    // The column node is created only while inserting and is reused on
                    // recomposition. The setters below then write the policy, locals, key hash and
                    // modifier into it.
                    if (composer.inserting) {
                        composer.createNode(lambda)
                    } else {
                        composer.useNode()
                    }
                    Composables.set(
                        composer,
                        rowScopeInstance,
                        ComposeNodeHelper.setMeasure
                    )
                    Composables.set(
                        composer,
                        compositionContext,
                        ComposeNodeHelper.setDensity
                    )
                    val keyHashSetter = ComposeNodeHelper.setKeyHash
                    // The key hash is pushed only for a new node or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != density) {
                        KeyHashUpdater.update(
                            density,
                            composer,
                            density,
                            keyHashSetter
                        )
                    }
                    Composables.set(
                        composer,
                        after,
                        ComposeNodeHelper.setModifier
                    )
                    // The close button is aligned to the end of the column and calls onClick
                    // directly. Its content comes from DeleteMenuSingletons.closeButtonContent.
                    ActionButton.iconButton(
                        onClick,
                        HorizontalAlignElement(
                            Alignments.end
                        ),
                        false,
                        null,
                        DeleteMenuSingletons.closeButtonContent,
                        composer,
                        24576,
                        12
                    )
                    Spacers.spacer(
                        composer,
                        c_2.c(
                            ModifierCompanion.instance,
                            16f
                        )
                    )
                    // The icon modifier starts from a centered horizontal alignment, so the icon
                    // sits in the middle of the column.
                    val modifierSpecified = c_2.h(
                        HorizontalAlignElement(
                            Alignments.centerHorizontally
                        ),
                        40f
                    )
                    // The delete icon is built once and cached for later compositions.
                    var materialIcon = AppHelpers.deleteIcon
                    if (materialIcon == null) {
                        val iconBuilder = ImageVectorBuilder(
                            "Filled.Delete",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                        )
                        val defaultFillType = VectorDefaults.fillType
                        // The path is filled with solid black. The color actually passed to
                        // vectorIcon is read separately from ContentColor.
                        val fill = SolidColor(ColorValues.black)
                        val pathBuilder = PathBuilder(0)
                        // Traced in the order the commands are issued, the first outline runs
                        // (6,19) to (8,21) to (16,21) to (18,19), then to (18,7) and (6,7), and
                        // the relative 12f rise returns it to (6,19) before close().
                        pathBuilder.moveTo(6.0f, 19.0f)
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.horizontalLineToRelative(8.0f)
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        // arrayList is the list later handed to addPath. Absolute VerticalTo and
                        // HorizontalTo entries are appended to it directly between the relative
                        // builder calls, so their place in this sequence shapes the outline.
                        val arrayList = pathBuilder.nodes
                        arrayList.add(VerticalTo(7.0f))
                        arrayList.add(HorizontalTo(6.0f))
                        pathBuilder.verticalLineToRelative(12.0f)
                        pathBuilder.close()
                        // The second outline runs (19,4) to (15.5,4) to (14.5,3) to (9.5,3) to
                        // (8.5,4), then to (5,4), (5,6) and (19,6), and VerticalTo(4) brings it
                        // back to (19,4). The result is two separate closed shapes.
                        pathBuilder.moveTo(19.0f, 4.0f)
                        pathBuilder.horizontalLineToRelative(-3.5f)
                        pathBuilder.lineToRelative(-1.0f, -1.0f)
                        pathBuilder.horizontalLineToRelative(-5.0f)
                        pathBuilder.lineToRelative(-1.0f, 1.0f)
                        arrayList.add(HorizontalTo(5.0f))
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(14.0f)
                        arrayList.add(VerticalTo(4.0f))
                        pathBuilder.close()
                        ImageVectorBuilder.addPath(iconBuilder, arrayList, fill)
                        materialIcon = iconBuilder.build()
                        AppHelpers.deleteIcon = materialIcon
                    }
                    val contentColorKey = ContentColorKey.local
                    // The icon's color is read from the ContentColor local, and the same key is
                    // consumed again below for the message color.
                    IconImage.vectorIcon(
                        materialIcon,
                        modifierSpecified,
                        ((composer.consume(contentColorKey) as ContentColor).iconColor()),
                        composer,
                        48,
                        0
                    )
                    Spacers.spacer(
                        composer, c_2.c(
                            ModifierCompanion.instance,
                            24f
                        )
                    )
                    val label = AppHelpers.stringResource(
                        2131886344,
                        composer
                    )
                    // Each theme lookup is wrapped in its own replace group and closed at once
                    // with end(false). androidResources holds the title style from AppTypography,
                    // and appTheme2 holds the AppTheme2 titleColor used for the title.
                    composer.startReplaceGroup(-768362090)
                    val androidResources =
                        (composer.consume(LocalSpacing.local) as AppTypography).title
                    composer.end(false)
                    val fontWeight = FontWeight.semiBold
                    composer.startReplaceGroup(325285461)
                    val appTheme2 =
                        (composer.consume(AppTheme2.local) as AppTheme2Colors).titleColor
                    composer.end(false)
                    TextComposable.text(
                        label,
                        HorizontalAlignElement(
                            Alignments.centerHorizontally
                        ),
                        appTheme2,
                        0L,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        androidResources,
                        composer,
                        196608,
                        0,
                        65496
                    )
                    Spacers.spacer(
                        composer, c_2.c(
                            ModifierCompanion.instance,
                            8f
                        )
                    )
                    val messageAlignElement = HorizontalAlignElement(
                        Alignments.centerHorizontally
                    )
                    // The message is a formatted string resource with one argument: the link
                    // UrlBuilder.build produces from state.source.
                    val message = AppHelpers.formattedString(
                        2131886315,
                        arrayOf<Any?>(
                            UrlBuilder.build(state.source)
                        ),
                        composer
                    )
                    val themeColors =
                        (composer.consume(ThemeColorsKey.local) as ThemeColors).messageStyle
                    // The message takes its style from ThemeColors' messageStyle and its color
                    // from ContentColor's messageColor.
                    TextComposable.text(
                        message,
                        messageAlignElement,
                        ((composer.consume(
                            contentColorKey
                        ) as ContentColor).messageColor()),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        themeColors,
                        composer,
                        0,
                        0,
                        65528
                    )
                    // This replace group opens whatever the SDK level and closes at the end(false)
                    // below. Only the spacer and wide button inside it depend on the check.
                    composer.startReplaceGroup(780366063)
                    // The wide button appears only when Build.VERSION.SDK_INT is 26 or higher; on
                    // older devices the column ends with the message.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Spacers.spacer(
                            composer, c_2.c(
                                ModifierCompanion.instance,
                                24f
                            )
                        )
                        // The consumed value is cast to Context and handed to the remembered
                        // action.
                        val context =
                            composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                        val horizontalAlignElement = HorizontalAlignElement(
                            Alignments.centerHorizontally
                        )
                        val fillMaxWidth2 = a_2.a(
                            48f,
                            0.0f,
                            2
                        )
                        val label2 = AppHelpers.stringResource(
                            2131886174,
                            composer
                        )
                        composer.startReplaceGroup(780380647)
                        // The non-short-circuit or evaluates all three checks in every
                        // composition. An instance change of context or state, or a changed
                        // onClick, forces a new action.
                        val changedInstance =
                            composer.changedInstance(context) or composer.changedInstance(state) or composer.changed(
                                onClick
                            )
                        var next =
                            composer.rememberedValue()
                        // A new ContextAction(0, context, onClick, state) is built only when an
                        // input changed or nothing has been remembered yet (Remembered.empty).
                        // Otherwise the stored instance is reused, so the button gets the same
                        // action object across recompositions.
                        if (changedInstance || next === Remembered.empty) {
                            next = ContextAction(0, context, onClick, state)
                            composer.updateRememberedValue(next)
                        }
                        val action = next as () -> Unit
                        composer.end(false)
                        // The wide button is centered, uses the label from resource 2131886174,
                        // and runs the remembered action when pressed.
                        AppHelpers.wideButton(
                            horizontalAlignElement,
                            label2,
                            null,
                            null,
                            fillMaxWidth2,
                            null,
                            action,
                            composer,
                            24576,
                            44
                        )
                    }
                    // end(false) closes the SDK-dependent group, and end(true) then closes the
                    // column node opened by startReusableNode.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((i and 3) != 2 || !composer.isSkipping()) {
                    // The wrapper draws a surface whose shape comes from LocalConfig.surfaceShape.
                    // Its content is DeleteMenuContent(onClick, state, 0), passed through
                    // ComposableLambda2.rememberLambda with key -1051799213, and that inner
                    // instance runs the kind 0 branch.
                    SurfaceComposable.surface(
                        Composables2.withShape(
                            c_2.a,
                            (composer.consume(LocalConfigKey.local) as LocalConfig).surfaceShape
                        ), null, 0L, 0L, null, 0f, ComposableLambda2.rememberLambda(
                            -1051799213,
                            composer,
                            DeleteMenuContent(onClick, state, 0)
                        ), composer, 1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
