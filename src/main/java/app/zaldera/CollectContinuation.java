/*
 * Saved state for a suspended SwitchingCollector.emit call. On resume, invokeSuspend stores the
 * result, sets the sign bit of label and calls emit again with a null value and this object. emit
 * can then tell a resume from a fresh call and continue from label.
 */
package app.zaldera;

import app.flow2.SwitchingCollector;

public final class CollectContinuation extends jc.c_2 {

    public final SwitchingCollector collector;
    public int label;
    public Object result;

    public CollectContinuation(SwitchingCollector flowCollector, hc.c_2 continuation) {
        super(continuation);
        collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
