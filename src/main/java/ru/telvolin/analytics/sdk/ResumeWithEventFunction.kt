/*
 * Adapts a cancellable continuation into a one-argument callback that resumes it successfully with
 * the received value.
 */
package ru.telvolin.analytics.sdk

import I3.a_2
import kotlinx.coroutines.CancellableContinuation

class ResumeWithEventFunction(private val continuation: CancellableContinuation<a_2>) :
    Function1<a_2, Unit> {
    override fun invoke(p1: a_2) {
        continuation.resumeWith(Result.success(p1))
    }
}
