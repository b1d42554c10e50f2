/*
 * Suspended state for LoyaltyStateMapperCollector.emit, built the same way as EmitContinuation.
 * Resuming stores the result, sets label's sign bit so emit treats the call as a resumption, and
 * re-enters emit passing null and itself.
 */
package app.catalog;

import app.loyalty.presentation.LoyaltyStateMapperCollector;
import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class ForwardEmitContinuation extends ContinuationImpl {

    public final LoyaltyStateMapperCollector owner;
    public int label;
    public Object result;

    public ForwardEmitContinuation(LoyaltyStateMapperCollector merge, Continuation completion) {
        super(completion);
        this.owner = merge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
