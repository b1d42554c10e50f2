/*
 * Runs a composable call again by casting the captured payload and contentLambda to what one
 * callee needs, then calling it with the composer passed as input. Most cases ignore mode and
 * build the changed argument by setting bit 0 of flags and passing it through R.d_2.Y. Case 7
 * instead checks mode and may skip the group. The secondary constructors fix caseIndex at 6 or 7
 * and reorder their arguments for the primary constructor. Every call returns Unit.
 */
package app.core

import N.u3
import androidx.compose.foundation.lazy.layout.J_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.util.Arrays

class ComposeDelegateLambda private constructor(
    val caseIndex: Int,
    val flags: Int,
    val payload: Any?,
    val contentLambda: Any?
) : (Any?, Any?) -> Any? {
    /**
     * Any caseIndex other than 0 to 10 reaches the else branch, which needs payload to be an x.h_2
     * and contentLambda an x.b_2.
     */
    override fun invoke(input: Any?, mode: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = input as Composer
                val changed = R.d_2.Y(flags or 1)
                AndroidCompositionLocals_androidKt.a(payload as w_2, contentLambda as Z.a_2, composer, changed)
            }
            1 -> {
                val composer = input as Composer
                val changed = R.d_2.Y(flags or 1)
                I.h_2.a(payload as M0.f_2, contentLambda as List<*>, composer, changed)
            }
            2 -> {
                val composer = input as Composer
                val changed = R.d_2.Y(flags or 1)
                I.b0_2.d(payload as M.M_2, contentLambda as Z.a_2, composer, changed)
            }
            3 -> {
                val composer = input as Composer
                val changed = R.d_2.Y(flags or 1)
                u3.a(payload as M0.J_2, contentLambda as Function2<*, *, *>, composer, changed)
            }
            4 -> {
                val composer = input as Composer
                val values = payload as Array<R.j0_2>
                // R.d_2.b is handed a copy of the array, so the captured payload array itself is
                // not passed on.
                val copy = Arrays.copyOf(values, values.size)
                val changed = R.d_2.Y(flags or 1)
                R.d_2.b(copy, contentLambda as Z.a_2, composer, changed)
            }
            5 -> {
                val composer = input as Composer
                val changed = R.d_2.Y(flags or 1)
                R.d_2.a(payload as R.j0_2, contentLambda as Function2<*, *, *>, composer, changed)
            }
            6 -> {
                val composer = input as Composer
                val changed = R.d_2.Y(flags) or 1
                (contentLambda as Z.a_2).e(payload, composer, changed)
            }
            // Here flags is not a changed mask but the first argument to J_2.e, and 0 is passed as
            // the changed mask.
            7 -> {
                val composer = input as Composer
                // Nothing changed and the composer may skip: jump over the group.
                if (((mode as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (payload as J_2).e(flags, contentLambda, composer, 0)
                }
            }
            8 -> {
                val composer = input as Composer
                val changed = R.d_2.Y(flags or 1)
                Y6.g_2.f(payload as c0.p_2, contentLambda as Collection<*>, composer, changed)
            }
            9 -> {
                val composer = input as Composer
                val changed = R.d_2.Y(flags or 1)
                (payload as v.j0_2).a(contentLambda, composer, changed)
            }
            10 -> {
                val composer = input as Composer
                val changed = R.d_2.Y(flags or 1)
                j8.b_2.c(payload as e0.p_2, contentLambda as Function1<*, *>, composer, changed)
            }
            else -> {
                val composer = input as Composer
                val changed = R.d_2.Y(flags or 1)
                (payload as x.h_2).a(contentLambda as x.b_2, composer, changed)
            }
        }
        return Unit
    }

    /**
     * Builds case 7: the J_2 becomes payload, and the third argument becomes contentLambda, which
     * J_2.e receives along with flags.
     */
    constructor(flags: Int, items: J_2, payload: Any?) : this(7, flags, items, payload)

    /**
     * General form, with caseIndex last; payload and contentValue keep their order.
     */
    constructor(payload: Any?, contentValue: Any?, flags: Int, caseIndex: Int) : this(caseIndex, flags, payload, contentValue)

    /**
     * Builds case 6: the lambda becomes contentLambda and is later invoked with payload as its
     * first argument.
     */
    constructor(flags: Int, lambda: Z.a_2, payload: Any?) : this(6, flags, payload, lambda)
}
