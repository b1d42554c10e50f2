/*
 * Implements a two-argument function whose behaviour is picked by caseIndex, with the three
 * captured arguments cast to whatever that case needs. The composable cases (0, 1, 2, 4, 5 and 7)
 * treat input as the Composer and mode as the changed mask, and skip the whole group when that is
 * allowed. Cases 2 and 4 emit a layout node by hand. Case 3 and the final case work on floats, and
 * case 6 positions a list item's view. If a captured value does not match its case, the call fails
 * at the cast.
 */
package app.core

import Za.g4_2
import Za.h4_2
import android.util.SparseArray
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import java.util.Arrays

/**
 * caseIndex selects the branch in invoke, and any value other than 0 to 7 falls to the final
 * branch, so the captured arguments must match what that branch casts them to.
 */
class ComposeContentLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : (Any?, Any?) -> Any? {
    /**
     * Returns Unit from every branch except case 3, which returns the computed Float.
     */
    override fun invoke(input: Any?, mode: Any?): Any? = when (caseIndex) {
        0 -> {
            val composer = input as Composer
            // Nothing changed and the composer may skip: jump over the group.
            if (((mode as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // All three captured values are forwarded, and 0 is passed as the changed mask.
                x0_2.a(firstArg as w_2, secondArg as l0_2, thirdArg as Z.a_2, composer, 0)
            }
            Unit
        }
        1 -> {
            val composer = input as Composer
            if (((mode as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Reading MutableState.value here, during composition, records a read, so
                // assigning a new value to that state makes this scope recompose.
                val provided = N.e0_2.a.a(l0.t_2.d(((firstArg as MutableState<*>).value as l0.t_2).a))
                val content = thirdArg as Z.a_2
                val scope = secondArg as B.Z_2
                R.d_2.a(
                    provided,
                    Z.b_2.e(-1699085201, composer, N.N_2(scope, content, 1)),
                    composer,
                    56
                )
            }
            Unit
        }
        2 -> {
            val composer = input as Composer
            if (((mode as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val spacing = N.h1_2.c
                val modifier = jf.c_2.o(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.k(firstArg as e0.p_2, 0.0f, spacing, 1)
                    ),
                    secondArg as w.B0_2
                )
                val measurePolicy = B.y_2.a(B.l_2.c, e0.b_2.n, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = e0.a_2.d(composer, modifier)
                val factory = D0.i_2.b
                // Emit the layout node inline: measure policy, locals, key hash, then modifier.
                composer.startReusableNode()
                // Compose allows createNode only while inserting new content; on recomposition
                // useNode takes the node already recorded, keeping the node sequence aligned with
                // the slot table.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                R.d_2.U(composer, measurePolicy, D0.i_2.f)
                R.d_2.U(composer, localMap, D0.i_2.e)
                val setCompositeKeyHash = D0.i_2.i
                // The key hash setter runs on first insertion, or when the remembered value
                // differs from the current compoundKeyHash, so an unchanged hash causes no update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    k3.k_2.I(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                R.d_2.U(composer, materialized, D0.i_2.c)
                (thirdArg as Z.a_2).invoke(B.B_2.a, composer, 6)
                // endNode closes the node opened by startReusableNode only after the content has
                // run, so everything the content emits becomes a child of this node.
                composer.endNode()
            }
            Unit
        }
        3 -> {
            val fromValue = (input as Number).toFloat()
            val toValue = (mode as Number).toFloat()
            val currentPageOffset = app.collections2.D_2.Y(firstArg as Map<*, *>, fromValue)
            val pageOffset = app.collections2.D_2.Y(firstArg, toValue)
            // secondArg receives the two looked-up offsets, and its result must be an N.S0_2 whose
            // a field is passed to thirdArg's M to get the step size.
            val nextSpring = (secondArg as (Any?, Any?) -> Any?)(currentPageOffset, pageOffset)
            val pageOffsetLimitPx = (thirdArg as Z0.b_2).M((nextSpring as N.S0_2).a)
            // Steps from fromValue toward toValue by that size. For example, from 100 to 300 with
            // a step of 50 gives 150, and from 100 to 40 gives 50. Equal values give 100, because
            // signum(0) is 0.
            Math.signum(toValue - fromValue) * pageOffsetLimitPx + fromValue
        }
        4 -> {
            val composer = input as Composer
            if (((mode as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val layoutModifier = androidx.compose.ui.layout.a_2.c("border")
                val color = ((firstArg as MutableState<*>).value as k0.f_2).a
                N.D1_2.a
                val shape = secondArg as B.Z_2
                val modifier = androidx.compose.ui.draw.a_2.c(layoutModifier, N.E0_2(color, shape, 2))
                val measurePolicy = B.q.e(e0.b_2.b, true)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = e0.a_2.d(composer, modifier)
                val factory = D0.i_2.b
                // Emit the layout node inline: measure policy, locals, key hash, then modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                R.d_2.U(composer, measurePolicy, D0.i_2.f)
                R.d_2.U(composer, localMap, D0.i_2.e)
                val setCompositeKeyHash = D0.i_2.i
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    k3.k_2.I(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                R.d_2.U(composer, materialized, D0.i_2.c)
                val content = thirdArg as ((Any?, Any?) -> Any?)?
                if (content == null) {
                    composer.startReplaceGroup(719996434)
                } else {
                    composer.startReplaceGroup(-392416305)
                    content(composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            Unit
        }
        5 -> {
            val composer = input as Composer
            if (((mode as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val formatArgs = Arrays.copyOf(thirdArg as Array<Any?>, 0)
                Y0.a_2.c(firstArg as String, secondArg as String, composer, *formatArgs)
            }
            Unit
        }
        6 -> {
            val holder = input as ea.u0_2
            val position = (mode as Number).toInt()
            // SparseArray.get returns null for a position with no entry, so such an item keeps its
            // current translation.
            val value = (firstArg as SparseArray<*>).get(position) as Float?
            value?.let { offset ->
                val floatValue = offset.toFloat()
                // The orientation derived from secondArg.s and thirdArg picks the axis: HORIZONTAL
                // sets translationX, and every other value sets translationY.
                if ((secondArg as h4_2).s.a(thirdArg as Pa.f_2) == g4_2.HORIZONTAL) {
                    holder.itemView.translationX = floatValue
                } else {
                    holder.itemView.translationY = floatValue
                }
            }
            Unit
        }
        7 -> {
            val composer = input as Composer
            if (((mode as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val holder = thirdArg as B.o0_2
                val scope = firstArg as x.b_2
                val content = Z.b_2.e(1156688164, composer, I.D0_2(5, holder, scope))
                x.n_2.a(scope, secondArg as e0.p_2, content, composer, 384)
            }
            Unit
        }
        else -> {
            val floatValue = (input as Number).toFloat()
            val offsetRef = firstArg as kotlin.jvm.internal.Ref.FloatRef
            // Only the change since the previous call is scrolled. If offsetRef holds 10 and input
            // is 25, delta is 15.
            val delta = floatValue - offsetRef.element
            val scroller = secondArg as y.E0_2
            val offset = scroller.g(scroller.c(delta))
            val scrollState = (thirdArg as y.B0_2).a
            val scrolled = scroller.c(scroller.f(y.E0_2.a(scrollState, scrollState.h, offset, 1)))
            // offsetRef advances by the amount returned from the scroll rather than by delta, so
            // the next call's delta is measured against what this call actually scrolled.
            offsetRef.element += scrolled
            Unit
        }
    }
}
