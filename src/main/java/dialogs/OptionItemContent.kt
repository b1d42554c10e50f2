/*
 * Builds the list row at a given index: a clickable full-width row holding a Q1_2.a control and a
 * column with the label and, when available, a description. The row and the control each get their
 * own ItemClickAction made from onItemSelected and the item, told apart only by the last argument,
 * 0 or 1. The control is marked selected when the item equals selectedItem. Label and description
 * are resource ids returned by labelOf and descriptionOf and turned into text by xc.y_2.W.
 */
package dialogs

import B.e0_2
import B.y_2
import D0.i_2
import N.Q1_2
import N.W_2
import N.Y_2
import N.n0_2
import N.u3
import N.v3_2
import N.w3_2
import R.p_2
import app.filter.m_2
import k3.k_2
import l0.L_2
import l0.t_2
import theme.AppColors
import theme.AppColorsLocal
import app.theme.AppTypography
import theme.AppTypographyLocal

/** One row of an option list: a radio button followed by the option's label and optional description. */
class OptionItemContent(
    val items: List<*>,
    val onItemSelected: qc.c_2,
    val selectedItem: Any?,
    val labelOf: qc.c_2,
    val descriptionOf: qc.c_2?
) : qc.g_2 {

    override fun c(scope: Any?, index: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val position = (index as Number).toInt()
        val composer = composerArg as p_2
        val changed = (changedArg as Number).toInt()
        // Unless bits 0x30 are already set, 32 or 16 is added depending on composer.d(position).
        // Example: changed 128 with composer.d false becomes 144, which matches the 0x91 mask, so
        // composer.B() decides whether composer.P() runs. Changed 0 becomes 16, and the row is
        // always built.
        if (((if ((changed and 0x30) == 0) changed or (if (composer.d(position)) 32 else 16) else changed) and 0x91) == 144 && composer.B()) {
            composer.P()
        } else {
            // position must lie inside items, or the list lookup throws.
            val item = items[position]
            val modifier = m_2.b
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
            composer.V(-2085942176)
            val onSelect = onItemSelected
            // Kotlin's or evaluates both composer.f and composer.h every time. The action is
            // rebuilt only when either returns true or composer.K() hands back R.l_2.a; otherwise
            // the stored object is reused.
            val rowClickChanged = composer.f(onSelect) or composer.h(item)
            var rowClick = composer.K()
            val empty = R.l_2.a
            if (rowClickChanged || rowClick === empty) {
                rowClick = ItemClickAction(onSelect, item, 0)
                composer.f0(rowClick)
            }
            val onRowClick = rowClick as qc.a_2
            composer.p(false)
            val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.d(fillMaxWidth, false, null, onRowClick,
                    7), 0.0f, 8f, 1)
            val rowPolicy = e0_2.a(B.l_2.a, e0.b_2.k, composer, 0)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = e0.a_2.d(composer, rowModifier)
            // constructor and the four setters below are reused for the column further down, so
            // both nodes go through the same steps.
            val constructor = i_2.b
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = i_2.f
            R.d_2.U(composer, rowPolicy, setMeasurePolicy)
            val setLocals = i_2.e
            R.d_2.U(composer, rowLocals, setLocals)
            val setKeyHash = i_2.i
            if (composer.O || composer.K() != rowKeyHash) {
                k_2.I(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = i_2.c
            R.d_2.U(composer, rowMaterialized, setModifier)
            // Uses equals, so an equal but distinct object counts as selected, and a null
            // selectedItem matches a null item.
            val isSelected = selectedItem == item
            composer.V(-1977587277)
            val radioClickChanged = composer.f(onSelect) or composer.h(item)
            var radioClick = composer.K()
            if (radioClickChanged || radioClick === empty) {
                radioClick = ItemClickAction(onSelect, item, 1)
                composer.f0(radioClick)
            }
            val onRadioClick = radioClick as qc.a_2
            composer.p(false)
            var selectedColor = (composer.k(Y_2.a) as W_2).f()
            if ((6 and 1) != 0) {
                selectedColor = (composer.k(Y_2.a) as W_2).h()
            }
            val colorsLocal = Y_2.a
            val unselectedColor = t_2.b(0.6f, (composer.k(colorsLocal) as W_2).e())
            val onSurface = (composer.k(colorsLocal) as W_2).e()
            val contentColor = (composer.k(N.f0_2.a) as t_2).a
            if ((composer.k(colorsLocal) as W_2).j()) {
                L_2.x(contentColor)
            } else {
                L_2.x(contentColor)
            }
            val disabledColor = t_2.b(0.38f, onSurface)
            // All three colors are checked with a non-short-circuit or; any change rebuilds the
            // n0_2 value passed to Q1_2.a.
            val colorsChanged = composer.e(selectedColor) or composer.e(unselectedColor) or composer.e(disabledColor)
            var radioColors = composer.K()
            if (colorsChanged || radioColors === R.l_2.a) {
                radioColors = n0_2(selectedColor, unselectedColor, disabledColor)
                composer.f0(radioColors)
            }
            Q1_2.a(isSelected, onRadioClick, null, false, null, radioColors as n0_2, composer, 0)
            B.e_2.b(composer, androidx.compose.foundation.layout.c_2.k(modifier, 24f))
            val columnPolicy = y_2.a(B.l_2.c, e0.b_2.n, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = e0.a_2.d(composer, modifier)
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            R.d_2.U(composer, columnPolicy, setMeasurePolicy)
            R.d_2.U(composer, columnLocals, setLocals)
            if (composer.O || composer.K() != columnKeyHash) {
                k_2.I(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            R.d_2.U(composer, columnMaterialized, setModifier)
            // labelOf must return a Number for every item, or the cast throws.
            val label = xc.y_2.W((labelOf.invoke(item) as Number).toInt(), composer)
            composer.V(-768362090)
            val typography = composer.k(AppTypographyLocal.local) as AppTypography
            composer.p(false)
            u3.b(label, fillMaxWidth, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.body, composer, 48, 0, 65532)
            composer.V(1445325349)
            val description = descriptionOf
            if (description != null) {
                // A null result skips the description and its 4f spacer; any non-null value that
                // is not an Int throws here.
                val number = description.invoke(item) as Int?
                composer.V(1445327156)
                if (number != null) {
                    val descriptionRes = number.toInt()
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 4f))
                    val descriptionText = xc.y_2.W(descriptionRes, composer)
                    val descriptionStyle = (composer.k(w3_2.b) as v3_2).i
                    composer.V(325285461)
                    val colors = composer.k(AppColorsLocal.local) as AppColors
                    composer.p(false)
                    // The description uses colors.secondaryText with style i, while the label
                    // passes 0L for color and uses typography.body.
                    u3.b(descriptionText, null, colors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0,
                            65530)
                }
                composer.p(false)
            }
            R1.a_2.u(composer, false, true, true)
        }
        return dc.A_2.a
    }
}
