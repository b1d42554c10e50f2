package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// Coroutine that collects the float flow into the holder's float state.
class PaymentFlowCollector(
    val flow: StateFlow<Float>,
    val bindingRef: BindingHolder
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the scope is cancelled, because collecting a StateFlow never completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(PaymentStateCollector(bindingRef, 0))
    }
}
