/*
 * Resumption record for a suspended fetch call on a Fetcher.
 */
package app.fetch;

import coroutines.Continuation2;
import coroutines.impl.ContinuationBase;

public final class FetchContinuation extends ContinuationBase {
    public Fetcher caller;
    public final Fetcher machine;
    public Object result;
    public int label;

    public FetchContinuation(Fetcher machine, Continuation2 continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value in result, sets the sign bit of label while keeping its lower
        // bits, and calls fetch again with this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.machine.fetch(this);
    }
}
