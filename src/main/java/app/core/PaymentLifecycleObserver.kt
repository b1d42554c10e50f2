/*
 * Maps lifecycle events onto a recomposer: create starts the recompose loop through
 * runPaymentLifecycleJob, start opens the queue's latch and resumes the frame clock, stop pauses
 * the clock, and destroy cancels the recomposer. That cancellation ends the loop, and the job's
 * finally block then detaches this observer.
 */
package app.core

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Drives the recomposer and its frame clock from the lifecycle events of the owner
class PaymentLifecycleObserver(
    val scope: CoroutineScope,
    val queue: ObserverQueue?,
    val recomposer: Recomposer,
    val bindingRef: Ref.ObjectRef<BindingHolder?>,
    val view: View
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // UNDISPATCHED runs the job inline up to its first suspension, so the float state
                // is seeded and the collector launched before this handler returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    runPaymentLifecycleJob(bindingRef, recomposer, owner, this@PaymentLifecycleObserver, view)
                }
            }
            Lifecycle.Event.ON_START -> {
                val queue = this@PaymentLifecycleObserver.queue
                if (queue != null) {
                    val latch = queue.latch
                    synchronized(latch.lock) {
                        // Open the latch and resume everything waiting on it
                        if (!latch.isOpen()) {
                            // The two lists trade places: awaiters takes the spare list while the
                            // old waiters are resumed from current, which is then cleared and kept
                            // as the next spare.
                            val current = latch.awaiters
                            latch.awaiters = latch.spareList
                            latch.spareList = current
                            latch.opened = true
                            for (i in 0 until current.size) {
                                current[i].resumeWith(Result.success(Unit))
                            }
                            current.clear()
                        }
                    }
                }
                // Runs on every start event, whether or not there is a queue or the latch was
                // already open.
                recomposer.resumeCompositionFrameClock()
            }
            Lifecycle.Event.ON_STOP -> recomposer.pauseCompositionFrameClock()
            Lifecycle.Event.ON_DESTROY -> recomposer.cancel()
            else -> Unit
        }
    }
}
