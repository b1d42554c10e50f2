/*
 * Connects a cancellable continuation to a job as a handler whose behaviour is fixed by mode. In
 * mode 0 a cancel computes the cause from the job, settles the dispatched state of a reusable
 * continuation, resumes the continuation as cancelled and releases it when it is not reusable; any
 * other mode resumes it with Unit.
 */
package app.coroutine.state

import app.coroutine.internal.DispatchedContinuation
import app.coroutine.internal.DispatchedSymbols

class ContinuationNode(
    val continuation: CancellableContinuationImpl,
    val mode: Int
) : JobNode() {

    /**
     * Mode 0 is the only value that reports it cancels the parent.
     */
    override fun cancelsParent(): Boolean = when (mode) {
        0 -> true
        else -> false
    }

    override fun onCancel(cause: Throwable?) {
        when (mode) {
            0 -> {
                val job: JobSupport = job
                val continuation = continuation
                val cancelCause = continuation.cancelCause(job)
                if (continuation.isReusable()) {
                    val dispatched = continuation.delegate as DispatchedContinuation<*>
                    // A claimed reusable continuation takes the cause and is done; otherwise its state is cleared.
                    loop@ while (true) {
                        val state = DispatchedContinuation.reusableStateUpdater.get(dispatched)
                        val claimed = DispatchedSymbols.reusableClaimed
                        if (state == claimed) {
                            // The claimed marker is swapped for the cause; if another thread
                            // changes the state first, the outer loop reads it again.
                            do {
                                if (DispatchedContinuation.reusableStateUpdater.compareAndSet(dispatched, claimed, cancelCause)) {
                                    return
                                }
                            } while (DispatchedContinuation.reusableStateUpdater.get(dispatched) === claimed)
                            continue
                        }
                        // A cause already stored ends the handler here, without resuming the
                        // continuation.
                        if (state is Throwable) {
                            return
                        }
                        // Any other state is cleared to null, after which the continuation is
                        // resumed below.
                        do {
                            if (DispatchedContinuation.reusableStateUpdater.compareAndSet(dispatched, state, null)) {
                                break@loop
                            }
                        } while (DispatchedContinuation.reusableStateUpdater.get(dispatched) === state)
                    }
                }
                continuation.resumeCancelled(cancelCause)
                if (!continuation.isReusable())
                    continuation.release()
            }
            else -> continuation.resumeWith(Result.success(Unit))
        }
    }
}
