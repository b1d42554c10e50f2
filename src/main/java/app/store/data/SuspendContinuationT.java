/*
 * Holds the saved state of a suspended AdParserBase.executeT call, including the first value and
 * owning ShowcaseDao, and resumes it.
 */
package app.store.data;

import continuations.BaseContinuation;
import coroutines.Continuation;
import parsers.AdParserBase;

public final class SuspendContinuationT extends BaseContinuation {
    public Object first;
    public Object result;
    public ShowcaseDao owner;
    public int stateFlags;

    @Override // continuations.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters executeT with null arguments and this frame, whose fields carry the state
        // across the suspension.
        return AdParserBase.executeT(null, null, this);
    }

    public SuspendContinuationT(Continuation continuation) {
        super(continuation);
    }
}
