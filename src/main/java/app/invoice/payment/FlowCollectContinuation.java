/*
 * Continuation state used when SwitchingCollector.emit suspends. It stores the resumed value and
 * its label, then re-enters emit with itself.
 */
package app.invoice.payment;

import app.flow2.SwitchingCollector;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {

    public final SwitchingCollector collector;
    public Object result;
    public int label;

    public FlowCollectContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
