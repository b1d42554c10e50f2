/*
 * Dispatches one of eight composable bodies from a single Function2 object. The constructor's kind
 * picks the body, and target supplies its input, cast to the type that body expects: a function, a
 * modifier, a string, a toast message, a route definition or an activity. invoke receives a
 * Composer and an integer flag word. Every body first checks whether it may skip its group, and
 * otherwise emits its UI into that composer. Kinds 2, 5 and the default hand off to activity-level
 * content, while the others draw icons and text directly, with kind 4 building its row layout node
 * by hand.
 */
package ads

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import font.FontWeights
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.RowMeasurePolicies
import layout.Spacers
import market.ruplay.store.CrashActivity
import market.ruplay.store.views.IncompatibleInstallActivity
import market.ruplay.store.views.root.RootActivity
import market.ruplay.store.views.root.RootContent
import app.state.ContentColor
import material.ContentColorLocals
import app.state.IconImage
import app.state.TextComposable
import app.state.ThemeColors
import material.ThemeColorsLocals
import material.ToastMessage
import node.ComposeUiNodeOps
import outline.Outlined
import resources.PainterResources
import app.ui.screen2.RouteDefinition
import androidx.compose.runtime.Composer
import runtime.Updaters
import screens.ActivityContentLambda
import text.TextStyle
import theme.AppTheme
import app.theme.AppTypography
import theme.ThemeLocals
import app.filter.Alignments
import ui.ComposedModifiers
import ui.Modifier
import app.filter.ModifierCompanion
import app.util2.AppHelpers

/**
 * Composable content bodies shared by one class; [kind] selects which body runs.
 */
internal class ComposeContentLambda(
    private val target: Any,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * Expects p1 to be a Composer and p2 a Number, and the cast fails with ClassCastException if
     * they are not. A target that is not of the type the chosen kind casts to also fails at its
     * cast. Any kind outside 0 to 6, negatives included, falls to the default body.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Skips only when the low two bits of the flag equal 2 and the composer reports
                // that it is skipping. For example, a flag of 6 gives 6 and 3 = 2, so it may skip,
                // while a flag of 0 or 1 never skips. The same test opens every branch below.
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // target must be a three-argument function. It is called with the column scope
                    // instance, this composer and 0, so its content runs as column content in the
                    // current composition.
                    @Suppress("UNCHECKED_CAST")
                    (target as Function3<Any?, Any?, Any?, Any?>).invoke(ColumnScopeInstance, composer, 0)
                }
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws a drawable loaded through painterResource, using target cast to
                    // Modifier as the icon's modifier.
                    IconImage.Icon(
                        PainterResources.painterResource(2131231051, composer),
                        target as Modifier,
                        0L,
                        composer,
                        48,
                        8,
                    )
                }
            }

            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val activity = target as IncompatibleInstallActivity
                    // The activity's windowSizeConfig goes to ProvideAppTheme. The themed body is
                    // ActivityContentLambda with kind 1 for the same activity, wrapped by
                    // rememberComposableLambda under a fixed key.
                    val windowSize = activity.windowSizeConfig
                    AppTheme.ProvideAppTheme(
                        windowSize,
                        null,
                        ComposableLambdas.rememberComposableLambda(
                            1783584405,
                            composer,
                            ActivityContentLambda(activity, 1),
                        ),
                        composer,
                        384,
                    )
                }
            }

            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The typography read is bracketed by a replace group. startReplaceGroup and
                    // end(false) must stay paired, or the composer's group nesting goes out of
                    // balance.
                    composer.startReplaceGroup(-768362090)
                    val appTypography = composer.consume(ThemeLocals.LocalSpacing) as AppTypography
                    composer.end(false)
                    val bodyMiddle: TextStyle = appTypography.bodyMiddle
                    // The colour is the current value under ContentColorKey, so target, which must
                    // be a String, is drawn in whatever content colour an enclosing provider set,
                    // using the bodyMiddle style.
                    val contentColor =
                        (composer.consume(ContentColorLocals.ContentColorKey) as ContentColor).value()
                    TextComposable.Text(
                        target as String,
                        null,
                        contentColor,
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
                        bodyMiddle,
                        composer,
                        0,
                        0,
                        65530,
                    )
                }
            }

            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = ModifierCompanion.instance
                    // Builds a row by hand. The padded modifier, a start-arranged and vertically
                    // centred measure policy, the key hash, the current locals and the
                    // materialized modifier are all gathered before the node is opened.
                    val rowModifier = PaddingKt.padding(modifierCompanion, 0.0f, 8f, 1)
                    val alignment = Alignments.centerVertically
                    val measurePolicy =
                        RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, alignment, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materializeModifier(composer, rowModifier)
                    val nodeConstructor = ComposeUiNodeOps.constructor
                    composer.startNode()
                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, ComposeUiNodeOps.setMeasurePolicy)
                    Updaters.set(composer, localMap, ComposeUiNodeOps.setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNodeOps.setCompositeKeyHash
                    // The key hash is written only for a fresh node or when the remembered value
                    // differs from the current hash, so recompositions where it is unchanged skip
                    // this update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Outlined.updateCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    Updaters.set(composer, materialized, ComposeUiNodeOps.setModifier)
                    // Everything emitted from here until end(true) becomes a child of the row
                    // node: a 20-size icon, a 12-wide spacer, then the ToastMessage text in the
                    // theme's body style.
                    val iconModifier = SizeKt.size(modifierCompanion, 20f)
                    IconImage.Icon(
                        PainterResources.painterResource(2131231023, composer),
                        iconModifier,
                        0L,
                        composer,
                        432,
                        8,
                    )
                    Spacers.Spacer(composer, SizeKt.width(modifierCompanion, 12f))
                    TextComposable.Text(
                        (target as ToastMessage).text,
                        null,
                        0L,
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
                        (composer.consume(ThemeColorsLocals.ThemeColorsKey) as ThemeColors).body,
                        composer,
                        0,
                        0,
                        65534,
                    )
                    // Closes the node opened by startNode. Moving or removing this call would
                    // attach later emissions to the wrong parent.
                    composer.end(true)
                }
            }

            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val activity = target as CrashActivity
                    // target must be a CrashActivity. Its crash content is wrapped in a composable
                    // lambda and run at once in this composer, with 1 as the flag argument.
                    val content: @Composable () -> Unit = { activity.ShowCrashContent() }
                    @Suppress("UNCHECKED_CAST")
                    (content as Any as (Composer, Int) -> Unit).invoke(composer, 1)
                }
            }

            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // titleRes may be null, and then this body emits nothing. Otherwise the number
                    // is converted with toInt before the string resource lookup.
                    val code = (target as RouteDefinition).titleRes
                    if (code != null) {
                        val title = AppHelpers.stringResource(code.toInt(), composer)
                        val labelStyle =
                            (composer.consume(ThemeColorsLocals.ThemeColorsKey) as ThemeColors).labelStyle
                        // The title uses FontWeights.titleWeight and the labelStyle from the
                        // ThemeColors currently in scope.
                        TextComposable.Text(
                            title,
                            null,
                            0L,
                            0L,
                            null,
                            FontWeights.titleWeight,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            labelStyle,
                            composer,
                            196608,
                            3120,
                            55262,
                        )
                    }
                }
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The root content is a composable; it runs in the composer this call was given.
                    val activity = target as RootActivity
                    // target must be a RootActivity. The lambda is invoked directly with this
                    // composer and 1, in the same way as the crash body.
                    val content: @Composable () -> Unit = { RootContent(activity) }
                    @Suppress("UNCHECKED_CAST")
                    (content as Any as (Composer, Int) -> Unit).invoke(composer, 1)
                }
            }
        }
    }
}

