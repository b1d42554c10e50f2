/*
 * Runs the recomposer's main loop while mirroring an app-wide float flow into the holder's float
 * state, and unregisters the lifecycle observer once the loop ends for any reason.
 */
package app.core

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Runs the recomposer while keeping the holder's float state in sync, then detaches the observer
suspend fun CoroutineScope.runPaymentLifecycleJob(
    bindingRef: Ref.ObjectRef<BindingHolder?>,
    recomposer: Recomposer,
    lifecycleOwner: LifecycleOwner,
    observer: PaymentLifecycleObserver,
    view: View
) {
    var job: Job? = null
    try {
        val holder = bindingRef.element
        if (holder != null) {
            val flow = PaymentUi.getStateFlow(view.context.applicationContext)
            // Seeding the current value first gives the state the right number before the launched
            // collector gets to run.
            holder.floatState.floatValue = flow.value
            job = launch(block = PaymentFlowCollector(flow, holder))
        }
        recomposer.runRecomposeAndApplyChanges()
    } finally {
        // Runs on normal return, failure or cancellation, so the collector is stopped and the
        // observer removed along with the recompose loop.
        job?.cancel()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
