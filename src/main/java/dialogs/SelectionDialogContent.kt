/*
 * Lays out a single-choice dialog in two layers picked by variant. Any variant other than 0 draws
 * the outer m0_2.h container with the shape from h2_2.a and AppColors.dialogContent, and passes it
 * a new SelectionDialogContent with the same data and variant 0. Variant 0 draws a padded column
 * with the title, a spacer, the option list from OptionsDialogContent.optionList, another spacer
 * and OptionsDialogContent.dialogButtons. The Z_2 selection is read once for the list's current
 * value and again for the buttons, and the list gets a ValueCallback built around it.
 */
package dialogs

import B.B_2
import B.y_2
import D0.i_2
import N.g2_2
import N.h2_2
import N.m0_2
import N.u3
import N.v3_2
import N.w3_2
import R.Z_2
import R.p_2
import callbacks.ValueCallback
import app.filter.m_2
import k3.k_2
import options.OptionsDialogContent
import theme.AppColors
import theme.AppColorsLocal

/** Body of a single-choice dialog: the dialog surface, or the title, option list and buttons inside it. */
class SelectionDialogContent(
    val title: String,
    val options: List<*>,
    val labelOf: qc.c_2,
    val descriptionOf: qc.c_2?,
    val selection: Z_2,
    val changed: Int,
    val onDismiss: qc.a_2,
    val onConfirm: qc.c_2,
    val variant: Int
) : qc.e_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (this.variant) {
            0 -> {
                val composer = composerArg as p_2
                // Example: changedArg 2 lets composer.B() decide whether composer.P() runs instead
                // of the layout; 0, 1 or 3 always lay it out.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val modifier = m_2.b
                    val padding = 24f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifier, padding, padding, 0.0f, 0.0f, 12)
                    val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                    val columnModifier = paddedModifier.j(fillMaxWidth)
                    val columnPolicy = y_2.a(B.l_2.c, e0.b_2.n, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = e0.a_2.d(composer, columnModifier)
                    val constructor = i_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    R.d_2.U(composer, columnPolicy, i_2.f)
                    R.d_2.U(composer, locals, i_2.e)
                    val setKeyHash = i_2.i
                    if (composer.O || composer.K() != keyHash) {
                        k_2.I(keyHash, composer, keyHash, setKeyHash)
                    }
                    R.d_2.U(composer, materialized, i_2.c)
                    val columnScope = B_2.a
                    val titleModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 0.0f, padding, 0.0f, 11)
                    val titleStyle = (composer.k(w3_2.b) as v3_2).d
                    u3.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0,
                            65532)
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 16f))
                    val listModifier = columnScope.a(fillMaxWidth, false)
                    val selection = this.selection
                    val selectedValue = selection.value
                    composer.V(1462584186)
                    val selectionChanged = composer.f(selection)
                    var selectAction = composer.K()
                    if (selectionChanged || selectAction === R.l_2.a) {
                        // Rebuilt only when composer.f(selection) is true or composer.K() returns
                        // R.l_2.a, so the same callback object is reused across calls for the same
                        // selection.
                        selectAction = ValueCallback(selection, 9)
                        composer.f0(selectAction)
                    }
                    val onOptionSelected = selectAction as qc.c_2
                    composer.p(false)
                    // Keeps only bit 8 of changed shifted right by 6, then passes it on at shift 6
                    // to the list, and at shift 9 plus 6 to the buttons. Example: changed 512
                    // gives 8, so the list gets 512 and the buttons 4102; changed 0 gives 0 and 6.
                    val selectionFlags = (changed shr 6) and 8
                    OptionsDialogContent.optionList(listModifier, options, selectedValue, labelOf, this.descriptionOf, onOptionSelected, composer, selectionFlags shl 6)
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 8f))
                    // Read again rather than reusing selectedValue, so the buttons get whatever
                    // selection.value holds at this point.
                    val currentValue = selection.value
                    OptionsDialogContent.dialogButtons(onDismiss, this.onConfirm, currentValue, composer, (selectionFlags shl 9) or 6)
                    composer.p(true)
                }
                return dc.A_2.a
            }
            else -> {
                val composer = composerArg as p_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val shape = (composer.k(h2_2.a) as g2_2).b
                    composer.V(325285461)
                    val colors = composer.k(AppColorsLocal.local) as AppColors
                    composer.p(false)
                    val contentColor = colors.dialogContent
                    val dismiss = onDismiss
                    val confirm = this.onConfirm
                    m0_2.h(null, shape, 0L, contentColor, null, 0.0f,
                            Z.b_2.e(1235710810, composer, SelectionDialogContent(title, options, labelOf, this.descriptionOf, this.selection, changed, dismiss, confirm, 0)), composer, 1572864, 53)
                }
                return dc.A_2.a
            }
        }
    }
}
