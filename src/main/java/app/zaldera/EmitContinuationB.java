/*
 * Holds what a suspended SwitchingCollector.emit needs to resume. invokeSuspend saves the result,
 * sets the sign bit of label to flag a resume and calls emit again with a null value and this
 * continuation.
 */
package app.zaldera;

import app.flow2.SwitchingCollector;

public final class EmitContinuationB extends jc.c_2 {

    public final SwitchingCollector collector;
    public int label;
    public Object result;

    public EmitContinuationB(SwitchingCollector taskCollector, hc.c_2 completion) {
        super(completion);
        this.collector = taskCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
