/*
 * Continuation passed to PaymentPipeline.execute; on resume it stores the result, sets bit 31 of
 * stateBits and re-enters execute with itself. A COROUTINE_SUSPENDED marker is returned as is, and
 * any other outcome is wrapped in a new n_2.
 */
package app.payment.continuation;

import collections.n_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation extends ContinuationImpl {
    public final PaymentPipeline pipeline;
    public Object result;
    public int stateBits;

    public PaymentContinuation(PaymentPipeline pipeline, ContinuationImpl continuation) {
        super(continuation);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        Object processed = pipeline.execute(this);
        return processed == CoroutineSingletons.COROUTINE_SUSPENDED ? processed : new n_2(processed);
    }
}
