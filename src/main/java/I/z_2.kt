/*
 * Assembles the modifier chain for the scrolling text field core and passes it, with a y_2 content
 * lambda, to a.a_2.e. Height comes from state.g and V_2(g, h, f). Scrolling uses T0_2 or W_2,
 * chosen by the scroller's orientation. The selection is tracked through scrollerPosition.d, which
 * each call reads and then overwrites, so every composition compares against the one before.
 */
package I

import kotlin.jvm.internal.Lambda

class z_2(
    val e: f0_2,
    val f: M0.J_2,
    val g: Int,
    val h: Int,
    val i: I0_2,
    val j: S0.A_2,
    val k: S0.J_2,
    val l: e0.p_2,
    val m: e0.p_2,
    val n: e0.p_2,
    val o: e0.p_2,
    val p: F.c_2,
    val q: M.M_2,
    val r: Boolean,
    val s: Boolean,
    val t: Function1<Any?, Unit>,
    val u: S0.t_2,
    val v: Z0.b_2
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changed: Any?) {
        val composer = composerArg as R.p_2
        if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
            composer.P()
        } else {
            val modifier = e0.m_2.b
            val state = e
            val sized = androidx.compose.foundation.layout.c_2.d(modifier, (state.g.value as Z0.e_2).b, Float.NaN)
            val inspectorInfo = E0.o_2.j
            val heightModifier = e0.a_2.b(sized, inspectorInfo, V_2(g, h, f))

            // The B0.a0(state, 12) result is rebuilt only when composer.h(state) is true or
            // composer.K() returns R.l_2.a; otherwise the stored value is reused.
            val stateChanged = composer.h(state)
            var remembered = composer.K()
            if (stateChanged || remembered === R.l_2.a) {
                remembered = B0.a0(state, 12)
                composer.f0(remembered)
            }
            val onPositioned = remembered as Function0<*>

            val scrollerPosition = i
            val orientation = scrollerPosition.e.value as y.Y_2
            val value = j
            val selection = value.b
            val previousSelection = scrollerPosition.d

            // Bring into view the selection edge that moved since the last composition
            var offsetToFollow = (selection shr 32).toInt()
            // The high 32 bits are checked first, then the low 32. For example, previous high 3 /
            // low 3 and new high 3 / low 7 follows 7. If both halves match, M0.I_2.e(selection)
            // picks the offset.
            if (offsetToFollow == (previousSelection shr 32).toInt()) {
                offsetToFollow = (selection and 0xffffffffL).toInt()
                if (offsetToFollow == (previousSelection and 0xffffffffL).toInt()) {
                    offsetToFollow = M0.I_2.e(selection)
                }
            }
            // Written only after the comparison, so the next composition sees this selection as
            // the previous one.
            scrollerPosition.d = selection

            val transformedText = S0_2.a(k, value.a)
            // Only ordinals 0 and 1 are handled; any other orientation throws Bc.x_2.
            val scrollModifier: e0.p_2 = when (orientation.ordinal) {
                0 -> T0_2(
                    scrollerPosition,
                    offsetToFollow,
                    transformedText,
                    onPositioned
                )

                1 -> W_2(scrollerPosition, offsetToFollow, transformedText, onPositioned)
                else -> throw Bc.x_2(0)
            }

            // The order of the .j calls fixes the order of the chain: height, scroll, l, m, then
            // the B.r0_2 element, then n and o, all wrapped with p.
            val decorated = androidx.compose.foundation.relocation.a_2.a(
                e0.a_2.b(
                    Sf.e_2.w(heightModifier).j(scrollModifier).j(l).j(m),
                    inspectorInfo,
                    B.r0_2(f, 3)
                ).j(n).j(o),
                p
            )

            a.a_2.e(
                decorated,
                Z.b_2.e(-363167407, composer, y_2(
                    q, state, r, s, t, value, u, v, h
                )), composer, 48)
        }
    }
}
