/*
 * Suspended state of LoyaltyStateMapperCollector.emit for one owner. On resume it saves the
 * result, sets label's sign bit to flag a resumed call, and calls emit again with a null value and
 * itself.
 */
package app.catalog;

import app.loyalty.presentation.LoyaltyStateMapperCollector;
import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final LoyaltyStateMapperCollector owner;
    public int label;
    public Object result;

    public EmitContinuation(LoyaltyStateMapperCollector merge, Continuation completion) {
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
