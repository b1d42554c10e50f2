/*
 * Stores the result a suspended call resumed with, then re-enters that call, passing itself as the
 * continuation.
 */
package coroutine;

import continuation.Continuation2;

public final class ResumeContinuation extends coroutines.ContinuationImpl {
    public ContentConverter L$0;
    public Object result;
    public int state;

    public ResumeContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the state as resuming before the call is re-entered with a
        // null argument.
        this.state |= Integer.MIN_VALUE;
        return calls.SuspendCalls.call(null, this);
    }
}
