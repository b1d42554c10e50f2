package app.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import y.d1_2

/**
 * Suspending pointer-input block that passes a [StateCallbackLambda] over the
 * given state and callback to [d1_2.d].
 */
class FlowCollectCoroutine(
    private val owner: R.Z_2,
    private val block: Function1<*, *>,
) {
    suspend operator fun invoke(scope: x0.D_2) {
        // The literal 1 selects the behaviour of the handler built over the owner and block.
        val handler = StateCallbackLambda(owner, block, 1)
        // The continuation is handed straight to the gesture routine; its result is not used.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            d1_2.d(scope, handler, continuation)
        }
    }
}
