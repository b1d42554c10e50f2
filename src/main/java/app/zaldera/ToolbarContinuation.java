/*
 * Continuation for y1_2.m. On resume, invokeSuspend stores the result, sets the sign bit of bits
 * and calls m again with null arguments and this object. The toolbar, lifecycle, state and flags
 * fields are left for m to fill and read between suspensions.
 */
package app.zaldera;

import androidx.appcompat.widget.y1_2;

import app.lambda.Lifecycle;
import app.lambda.LifecycleOwner;

public final class ToolbarContinuation extends jc.c_2 {

    public y1_2 toolbar;
    public Lifecycle lifecycle;
    public LifecycleOwner state;
    public int flags;
    public final y1_2 owner;
    public Object result;
    public int bits;

    public ToolbarContinuation(y1_2 viewabilityTracker, jc.c_2 continuation) {
        super(continuation);
        this.owner = viewabilityTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.bits |= Integer.MIN_VALUE;
        return this.owner.m(null, null, this);
    }
}
