/*
 * Holds the saved state of a suspended AdParserBase.executeK call, including its list and owning
 * ShowcaseDao, and resumes it.
 */
package app.store.data;

import java.util.List;

import continuations.BaseContinuation;
import coroutines.Continuation;
import parsers.AdParserBase;

public final class SuspendContinuationK extends BaseContinuation {
    public List list;
    public Object result;
    public ShowcaseDao owner;
    public int stateFlags;

    @Override // continuations.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters executeK with null arguments and this frame, whose fields carry the state
        // across the suspension.
        return AdParserBase.executeK(null, null, this);
    }

    public SuspendContinuationK(Continuation continuation) {
        super(continuation);
    }
}
