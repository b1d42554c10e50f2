/*
 * Kind picks the job: 0 scales and fades a pager page, 1 passes payload, index and the
 * continuation to h0_2.a, and any other kind returns a verify-email state with one code entry
 * replaced.
 */
package app.install.recovery

import T3.m_2
import app.payments.tasks.VerifyEmailState
import flow.lerp
import kotlin.coroutines.Continuation
import l0.N_2
import ru.telvolin.analytics.sdk.h0_2
import verify.VerifyEmailHolder

class ModeSwitchingFunction(
    private val payload: Any?,
    private val index: Int,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds the code-replacing variant, kind 2, with the string as payload.
     */
    constructor(index: Int, payload: String) : this(payload, index, 2)

    override fun invoke(input: Any?): Any? =
        when (kind) {
            // Scales and fades a page by its distance from the current page
            0 -> {
                val layer = input as N_2
                val pagerState = (payload as m_2).a
                val pageOffset = (pagerState.g() - index).toFloat()
                val distance = Math.abs((pagerState.e.value as Number).toFloat() + pageOffset)
                // Clamping the distance to 0..1 gives every page one or more away the same
                // smallest values.
                val scale = lerp(0.85f, 1.0f, 1.0f - distance.coerceIn(0.0f, 1.0f))
                layer.f(scale)
                layer.g(scale)
                layer.b(lerp(0.5f, 1.0f, 1.0f - distance.coerceIn(0.0f, 1.0f)))
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                h0_2.a(payload as h0_2, index, input as Continuation<Any?>)
            }
            else -> {
                val holder = input as VerifyEmailHolder
                // Replaces the code entry at the given position
                val code = holder.state.code.mapIndexed { i, value ->
                    if (i == index) payload as String else value
                }
                // Returns a new state; an index outside the code list leaves every entry as it
                // was.
                holder.state.copy(code = code)
            }
        }

}
