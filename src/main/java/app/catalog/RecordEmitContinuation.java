/*
 * Suspended state of the owning Flow's emit call, with a field for a FlowCollector kept between
 * suspensions. Resuming stores the result, sets label's sign bit to flag a resumed call, and calls
 * the owner's emit with null and itself.
 */
package app.catalog;

import app.flow.Flow;
import app.flow2.FlowCollector;
import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class RecordEmitContinuation extends ContinuationImpl {

    public final Flow owner;
    public FlowCollector collector;
    public int label;
    public Object result;

    public RecordEmitContinuation(Flow handshake0, Continuation completion) {
        super(completion);
        this.owner = handshake0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
