/*
 * Implements a one-argument callback that either stores its input, or something derived from it,
 * into state, or calls the function held in state, as chosen by caseIndex.
 */
package app.core

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalConfiguration

class ComposeStateLambda(
    val state: MutableState<Any?>,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            // Copying the Configuration means later changes to the caller's object do not reach
            // the stored value.
            val configuration = Configuration(input as Configuration)
            LocalConfiguration
            state.value = configuration
            Unit
        }
        1 -> {
            val choice = input as L.f_2
            // When c is true, b is stored; when it is false, a is stored.
            state.value = if (choice.c) choice.b else choice.a
            Unit
        }
        2 -> {
            val list = input as List<*>?
            state?.let { holder ->
                holder.value = list
            }
            Unit
        }
        3 -> {
            // The packed value is wrapped in a new k0.c_2 before it is passed to the function held
            // in state.
            val packed = (input as k0.c_2).a
            (state.value as (Any?) -> Any?)(k0.c_2(packed))
            Unit
        }
        else -> (state.value as (Any?) -> Any?)((input as Number).toFloat()) as Float
    }
}
