/*
 * Stores the value a suspended conversion resumed with, then re-enters convert on the owning
 * converter, passing itself so the saved state can be read back.
 */
package coroutine;

import continuation.Continuation2;

import types.TypeInfo;

public final class StepContinuation extends coroutines.ContinuationImpl {
    public ContentConverter $fun;
    public TypeInfo L$0;
    public Object result;
    public int state;
    public final ContentConverter this_1;

    public StepContinuation(ContentConverter this_1, Continuation2 continuation2) {
        super(continuation2);
        this.this_1 = this_1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The null argument is passed because convert is re-entered with this continuation as its
        // second argument.
        return this.this_1.convert(null, this);
    }
}
