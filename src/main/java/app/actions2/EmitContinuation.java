/*
 * Continuation frame for SwitchingCollector.emit that stores the value it is resumed with and a
 * label, then re-enters emit with itself as the continuation.
 */
package app.actions2;

import app.flow2.SwitchingCollector;
import coroutines.ContinuationHandle;
import lambdas.ContinuationFrame;

public final class EmitContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final SwitchingCollector this$0;

    public EmitContinuation(SwitchingCollector switchingCollector, ContinuationHandle continuation) {
        super(continuation);
        this.this$0 = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set and the lower bits are kept before emit is re-entered, with
        // null passed as the value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
