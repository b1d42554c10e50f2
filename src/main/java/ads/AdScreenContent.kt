/*
 * Builds Compose UI in a single invoke, with the index field choosing one of four bodies. Index 0
 * and index 2 each lay out a padded, horizontally centred column holding an end-aligned element
 * wired to onSecondary, an image, a title, a message and two buttons. Index 0 places its buttons
 * side by side in a row, while index 2 stacks two full-width buttons. Index 1, and every index
 * other than 0, 1 or 2, builds nothing itself: it passes N.m0_2.h a new AdScreenContent with index
 * 0 or 2 as content, carrying the same two callbacks. The composer and the change flags arrive as
 * the two untyped invoke arguments.
 */
package ads

import N.g2_2
import N.h2_2
import N.u3
import N.v3_2
import N.w3_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement

/**
 * onSecondary is handed directly to the end-aligned element and to the secondary button. onPrimary
 * reaches a button only inside a CombinedClickAction that also holds onSecondary. The index is
 * fixed per instance, so one object always renders the same body.
 */
class AdScreenContent(
    @JvmField val onSecondary: qc.a_2,
    @JvmField val onPrimary: qc.a_2,
    @JvmField val index: Int
) : qc.e_2 {

    /**
     * o must be the composer and o2 a Number holding change flags; any other types fail at the
     * casts. Every branch returns collections.A_2.a, so the result carries no data.
     */
    override fun invoke(o: Any?, o2: Any?): Any? {
        // The value read back from the composer is compared by identity with this empty marker,
        // which decides whether a click action must be created.
        val empty = R.l_2.a
        val modifier = e0.m_2.b
        val onSecondary = this.onSecondary
        val unit = collections.A_2.a
        val onPrimary = this.onPrimary
        return when (index) {
            0 -> {
                val composer = o as R.p_2
                // The else path is skipped only when the low two bits of the flags equal 2 and
                // composer.B() also returns true. For example, flags 6 give 6 and 3 = 2, while
                // flags 0 or 1 always lead into the else path.
                if (((o2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    // 24f is passed twice to a_2.j, once for each padding value of the column.
                    val outerPadding = 24f
                    val columnModifier =
                        androidx.compose.foundation.layout.a_2.j(modifier, outerPadding, outerPadding)
                    val centerHorizontally = e0.b_2.o
                    val columnPolicy = B.y_2.a(B.l_2.c, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = e0.a_2.d(composer, columnModifier)
                    val constructor = D0.i_2.b
                    // Emits the column node, then applies its measure policy, locals, key hash and modifier.
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = D0.i_2.f
                    R.d_2.U(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = D0.i_2.e
                    R.d_2.U(composer, columnLocals, setLocals)
                    val setKeyHash = D0.i_2.i
                    if (composer.O || composer.K() != columnKeyHash) {
                        k3.k_2.I(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = D0.i_2.c
                    R.d_2.U(composer, columnMaterialized, setModifier)
                    val end = e0.b_2.p
                    // HorizontalAlignElement with e0.b_2.p moves this one child to the end edge,
                    // even though the column policy centres every other child.
                    val element = HorizontalAlignElement(end)
                    W5.b_2.b(element, onSecondary, composer, 0)
                    val iconSize = 40f
                    val iconModifier = androidx.compose.foundation.layout.c_2.h(modifier, iconSize)
                    val colorSchemeLocal = N.Y_2.a
                    // The 40f-size modifier first gets a background in the colour scheme's b()
                    // colour with shape H.e_2.a, then 10f of padding. Because the padding comes
                    // after the size, the drawable is left 40 − 2×10 = 20f on each axis inside the
                    // coloured tile.
                    val iconBackground = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.b(
                            iconModifier,
                            (composer.k(colorSchemeLocal) as N.W_2).b(),
                            H.e_2.a
                        ),
                        10f
                    )
                    R2.q.b(2131231013, iconBackground, null, null, composer, 48, 4088)
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, iconSize))
                    val title = xc.y_2.W(2131886137, composer)
                    composer.V(-768362090)
                    val typographyLocal = Ne.s_2.a
                    // This typography's e style is used for the title, and the same local is read
                    // again below for the message's f style.
                    val titleTypography = composer.k(typographyLocal) as Ne.h_2
                    composer.p(false)
                    val titleStyle = titleTypography.e
                    val fontWeight = R0.y_2.h
                    // The title gets fontWeight R0.y_2.h and X0.i_2(3), while the message call
                    // leaves both of those null.
                    u3.b(
                        title, null, 0L, 0L, null, fontWeight, null, 0L, null, X0.i_2(3), 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 196608, 0, 64990
                    )
                    val gap = 12f
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap))
                    val message = xc.y_2.W(2131886136, composer)
                    composer.V(-768362090)
                    val messageTypography = composer.k(typographyLocal) as Ne.h_2
                    composer.p(false)
                    u3.b(
                        message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        messageTypography.f, composer, 0, 0, 65534
                    )
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, iconSize))
                    // The button row takes the bare modifier, so it has no padding of its own and
                    // sits within the column's 24f padding, laid out by B.l_2.e and e0.b_2.l.
                    val rowPolicy = B.e0_2.a(B.l_2.e, e0.b_2.l, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = e0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    R.d_2.U(composer, rowPolicy, setMeasurePolicy)
                    R.d_2.U(composer, rowLocals, setLocals)
                    if (composer.O || composer.K() != rowKeyHash) {
                        k3.k_2.I(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    R.d_2.U(composer, rowMaterialized, setModifier)
                    val horizontalPadding = 16f
                    // 16f and 12f alternate in the call, and both buttons share this one padding
                    // object.
                    val buttonPadding = B.a0(horizontalPadding, gap, horizontalPadding, gap)
                    val secondaryLabel = xc.y_2.W(2131886680, composer)
                    val materialTypographyLocal = w3_2.b
                    // Both button styles come from the same call on the material typography's k
                    // style with fontWeight applied. Changing only one of them would make the two
                    // buttons look different.
                    val secondaryStyle = M0.J_2.a(
                        (composer.k(materialTypographyLocal) as v3_2).k, 0L, 0L, fontWeight, null, null, 0L, 0,
                        0L, null, null, 16777211
                    )
                    // The secondary button calls onSecondary directly, taking its two colours from
                    // the scheme's i() and e().
                    xc.y_2.c(
                        null, secondaryLabel, secondaryStyle,
                        N.L_2.a(
                            (composer.k(colorSchemeLocal) as N.W_2).i(),
                            (composer.k(colorSchemeLocal) as N.W_2).e(),
                            composer, 0, 12
                        ),
                        buttonPadding, null, onSecondary, composer, 0, 33
                    )
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.k(modifier, 8f))
                    val primaryLabel = xc.y_2.W(2131886250, composer)
                    val primaryStyle = M0.J_2.a(
                        (composer.k(materialTypographyLocal) as v3_2).k, 0L, 0L, fontWeight, null, null, 0L, 0,
                        0L, null, null, 16777211
                    )
                    // The primary colours pair the scheme's b(), the same colour behind the icon
                    // tile, with the a colour of the value held in l.
                    val primaryColors = N.L_2.a(
                        (composer.k(colorSchemeLocal) as N.W_2).b(),
                        ((composer.k(colorSchemeLocal) as N.W_2).l.value as l0.t_2).a,
                        composer, 0, 12
                    )
                    composer.V(1052239754)
                    // Both callbacks are checked because CombinedClickAction holds both. If only
                    // onPrimary were checked, a new onSecondary would leave the remembered action
                    // holding the old one.
                    val invalid = composer.f(onPrimary) or composer.f(onSecondary)
                    var rememberedClick = composer.K()
                    if (invalid || rememberedClick === empty) {
                        // This passes 0 as the last argument, where the index-2 body passes 3 for
                        // its own CombinedClickAction.
                        rememberedClick = CombinedClickAction(onPrimary, onSecondary, 0)
                        composer.f0(rememberedClick)
                    }
                    val onPrimaryClick = rememberedClick as qc.a_2
                    composer.p(false)
                    xc.y_2.c(null, primaryLabel, primaryStyle, primaryColors, buttonPadding, null, onPrimaryClick, composer, 0, 33)
                    composer.p(true)
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap))
                    composer.p(true)
                }
                unit
            }

            1 -> {
                val composer = o as R.p_2
                if (((o2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    // Index 1 wraps the index-0 body. It gives N.m0_2.h the c_2.a modifier
                    // combined by Sf.e_2.v with the g2_2 value c, the scheme's a() colour and 0L
                    // for the following colour.
                    N.m0_2.h(
                        Sf.e_2.v(androidx.compose.foundation.layout.c_2.a, (composer.k(h2_2.a) as g2_2).c),
                        null,
                        (composer.k(N.Y_2.a) as N.W_2).a(),
                        0L, null, 0.0f,
                        Z.b_2.e(-83636378, composer, AdScreenContent(onSecondary, onPrimary, 0)),
                        composer, 1572864, 58
                    )
                }
                unit
            }

            2 -> {
                val composer = o as R.p_2
                if (((o2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val outerPadding = 24f
                    // Unlike index 0, the padded modifier is further combined by jf.c_2.o with a
                    // value that jf.c_2.n derives from the composer.
                    val columnModifier = jf.c_2.o(
                        androidx.compose.foundation.layout.a_2.j(modifier, outerPadding, outerPadding),
                        jf.c_2.n(composer)
                    )
                    val centerHorizontally = e0.b_2.o
                    val columnPolicy = B.y_2.a(B.l_2.c, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = e0.a_2.d(composer, columnModifier)
                    val constructor = D0.i_2.b
                    // Emits the column node, then applies its measure policy, locals, key hash and modifier.
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = D0.i_2.f
                    R.d_2.U(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = D0.i_2.e
                    R.d_2.U(composer, columnLocals, setLocals)
                    val setKeyHash = D0.i_2.i
                    if (composer.O || composer.K() != columnKeyHash) {
                        k3.k_2.I(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = D0.i_2.c
                    R.d_2.U(composer, columnMaterialized, setModifier)
                    val end = e0.b_2.p
                    val element = HorizontalAlignElement(end)
                    W5.b_2.b(element, onSecondary, composer, 0)
                    val imageModifier = androidx.compose.foundation.layout.c_2.h(modifier, 48f)
                    // The image gets a plain 48f modifier with no background tile, unlike the 40f
                    // tile of index 0.
                    R2.q.b(2131231072, imageModifier, null, null, composer, 432, 4088)
                    val sectionGap = 32f
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionGap))
                    val title = xc.y_2.W(2131886621, composer)
                    val titleStyle = (composer.k(w3_2.b) as v3_2).e
                    val fontWeight = R0.y_2.h
                    composer.V(325285461)
                    val colorsLocal = Ne.j_2.a
                    val titleColors = composer.k(colorsLocal) as Ne.a_2
                    composer.p(false)
                    // Title and message colours come from the Ne.j_2 colours local (g for the
                    // title, h for the message), whereas index 0 leaves its text colour at 0L.
                    u3.b(
                        title, null, titleColors.g, 0L, null, fontWeight, null, 0L, null, X0.i_2(3), 0L, 0, false,
                        0, 0, null, titleStyle, composer, 196608, 0, 64986
                    )
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 16f))
                    val message = xc.y_2.W(2131886620, composer)
                    composer.V(-768362090)
                    val typography = composer.k(Ne.s_2.a) as Ne.h_2
                    composer.p(false)
                    val messageStyle = typography.f
                    composer.V(325285461)
                    val messageColors = composer.k(colorsLocal) as Ne.a_2
                    composer.p(false)
                    u3.b(
                        message, null, messageColors.h, 0L, null, null, null, 0L, null, X0.i_2(3), 0L, 0, false,
                        0, 0, null, messageStyle, composer, 0, 0, 65018
                    )
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionGap))
                    // This inner column stacks the two buttons vertically under B.l_2.e, instead
                    // of placing them side by side in a row as index 0 does.
                    val buttonsModifier = androidx.compose.foundation.layout.a_2.o(modifier)
                    val buttonsPolicy = B.y_2.a(B.l_2.e, centerHorizontally, composer, 54)
                    val buttonsKeyHash = composer.P
                    val buttonsLocals = composer.m()
                    val buttonsMaterialized = e0.a_2.d(composer, buttonsModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    R.d_2.U(composer, buttonsPolicy, setMeasurePolicy)
                    R.d_2.U(composer, buttonsLocals, setLocals)
                    if (composer.O || composer.K() != buttonsKeyHash) {
                        k3.k_2.I(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
                    }
                    R.d_2.U(composer, buttonsMaterialized, setModifier)
                    val buttonGap = 12f
                    val buttonHorizontal = 40f
                    // The padding is 40f horizontally and 12f vertically, wider than the 16f used
                    // by the index-0 buttons.
                    val buttonPadding = B.a0(buttonHorizontal, buttonGap, buttonHorizontal, buttonGap)
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val primaryLabel = xc.y_2.W(2131886619, composer)
                    composer.V(-1800476210)
                    val invalid = composer.f(onPrimary) or composer.f(onSecondary)
                    var rememberedClick = composer.K()
                    if (invalid || rememberedClick === empty) {
                        rememberedClick = CombinedClickAction(onPrimary, onSecondary, 3)
                        composer.f0(rememberedClick)
                    }
                    val onPrimaryClick = rememberedClick as qc.a_2
                    composer.p(false)
                    // fillWidth (c_2.a) is given to both buttons. The primary one goes through
                    // xc.y_2.c with the remembered action, and the secondary one through xc.y_2.d
                    // with onSecondary.
                    xc.y_2.c(fillWidth, primaryLabel, null, null, buttonPadding, null, onPrimaryClick, composer, 6, 44)
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, buttonGap))
                    xc.y_2.d(
                        fillWidth, xc.y_2.W(2131886164, composer), null, null, buttonPadding, null, onSecondary,
                        composer, 6
                    )
                    composer.p(true)
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, buttonGap))
                    composer.p(true)
                }
                unit
            }

            else -> {
                val composer = o as R.p_2
                // Every index other than 0, 1 or 2 lands here and wraps the index-2 body. The
                // flags test has its operands swapped but gives the same result.
                if ((3 and (o2 as Number).toInt()) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val sheetModifier =
                        Sf.e_2.v(androidx.compose.foundation.layout.c_2.a, (composer.k(h2_2.a) as g2_2).c)
                    val colorSchemeLocal = N.Y_2.a
                    // This differs from index 1 in passing the scheme's c() colour where index 1
                    // passes 0L, and in its final argument being 50 instead of 58.
                    N.m0_2.h(
                        sheetModifier, null,
                        (composer.k(colorSchemeLocal) as N.W_2).a(),
                        (composer.k(colorSchemeLocal) as N.W_2).c(),
                        null, 0.0f,
                        Z.b_2.e(1796690924, composer, AdScreenContent(onSecondary, onPrimary, 2)),
                        composer, 1572864, 50
                    )
                }
                unit
            }
        }
    }
}
