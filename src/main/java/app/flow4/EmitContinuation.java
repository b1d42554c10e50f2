/*
 * Resumption record for a suspended emit call on a SwitchingCollector.
 */
package app.flow4;

import app.flow2.SwitchingCollector;

import coroutines.Continuation2;
import coroutines.impl.ContinuationBase;

public final class EmitContinuation extends ContinuationBase {
    public final SwitchingCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(SwitchingCollector collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value in result, sets the sign bit of label while keeping its lower
        // bits, and calls emit again with null and this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
