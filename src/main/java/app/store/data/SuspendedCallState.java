/*
 * Holds the saved locals, last result and resume label of a suspended BaseBinder.runSuspending
 * call. Each resume stores the value and re-enters that method with this object, so it continues
 * from the label.
 */
package app.store.data;

import app.core.BaseBinder;
import coroutines.Continuation2;
import search.SuspendFunction;

public final class SuspendedCallState extends Continuation2 {
    public BaseBinder savedState;
    public SuspendFunction savedItem;
    public Object result;
    public int label;
    public final BaseBinder owner;

    public SuspendedCallState(BaseBinder baseBinder, Continuation2 completion) {
        super(completion);
        this.owner = baseBinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspending(null, this);
    }
}
