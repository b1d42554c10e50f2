/*
 * Builds a layout node whose measure policy is x_2, made from six of the constructor values. Then,
 * depending on the value f.a() returns, it decides whether b0_2.i shows handles and whether b0_2.h
 * runs. The node's policy, local map, compound hash and modifier are written between composer.Z()
 * and composer.p(true). The b0_2 calls come after p(true), and each closes with composer.p(false).
 */
package I

import kotlin.jvm.internal.Lambda

/**
 * Lays out the inner text field node, then shows the selection handles and the cursor handle.
 */
class y_2(
    val e: M.M_2,
    val f: f0_2,
    val g: Boolean,
    val h: Boolean,
    val i: Function1<Any?, Unit>,
    val j: S0.A_2,
    val k: S0.t_2,
    val l: Z0.b_2,
    val m: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changed: Any?) {
        val composer = composerArg as R.p_2
        // When the low two bits of changed equal 2 and composer.B() is true, only composer.P()
        // runs. For example, changed = 6 gives 6 and 3 = 2, while changed = 7 gives 3 and always
        // builds the node.
        if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
            composer.P()
        } else {
            val measurePolicy = x_2(f, i, j, k, l, m)

            val modifier = e0.m_2.b

            val compoundKeyHash = composer.P

            val localMap = composer.m()

            val materialized = e0.a_2.d(composer, modifier)

            val factory = D0.i_2.b

            composer.Z()

            // composer.O chooses between composer.l(factory) and composer.i0(). Either way, the
            // properties below are then written through R.d_2.U with the D0.i_2 keys in this
            // order.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.i0()
            }

            R.d_2.U(composer, measurePolicy, D0.i_2.f)

            R.d_2.U(composer, localMap, D0.i_2.e)

            val setCompoundHash = D0.i_2.i
            // The hash is written only when composer.O is set or composer.K() differs from
            // compoundKeyHash, so an unchanged hash is not rewritten.
            if (composer.O || composer.K() != compoundKeyHash) {
                k3.k_2.I(compoundKeyHash, composer, compoundKeyHash, setCompoundHash)
            }

            R.d_2.U(composer, materialized, D0.i_2.c)

            var showHandles = true
            composer.p(true)

            // Handles are shown only while a handle state is active, the layout is attached and g is set
            val handleState = f.a()
            val none = U_2.None
            if (handleState != none && f.c() != null) {
                val coordinates = f.c()!!
                if (!coordinates.j() || !g) {
                    showHandles = false
                }
            } else {
                showHandles = false
            }

            // Runs on every pass whether or not handles show; only the flag it receives changes.
            b0_2.i(e, showHandles, composer, 0)

            // Needs U_2.Cursor, h false and g true. Both branches open a group with V under
            // different keys and close it with p(false).
            if (f.a() == U_2.Cursor && !h && g) {
                composer.V(-2032274)

                b0_2.h(e, composer, 0)

                composer.p(false)
            } else {
                composer.V(-1955394)

                composer.p(false)
            }
        }
    }
}
