/*
 * Continuation state that SwitchingCollector.emit uses when it suspends. On resumption it saves
 * the value and re-enters emit with itself.
 */
package app.invoice.payment;

import app.flow2.SwitchingCollector;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {

    public final SwitchingCollector collector;
    public Object result;
    public int label;

    public FlowEmitContinuation(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        // emit gets this same object back, and the high bit in label marks it as a resumption.
        return this.collector.emit(null, this);
    }
}
