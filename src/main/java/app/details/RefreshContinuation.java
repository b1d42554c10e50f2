/*
 * Continuation object that lets StatusLoader.refresh resume: each resume stores the result and
 * calls refresh again with this same object.
 */
package app.details;

import app.flow.StatusLoader;
import app.models.AppWithStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public StatusLoader owner;
    public AppWithStatus currentPage;
    public Object result;
    public int label;
    public final StatusLoader loader;

    public RefreshContinuation(StatusLoader statusLoader, Continuation continuation) {
        super(continuation);
        this.loader = statusLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 and its
        // low bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.loader.refresh(null, this);
    }
}
