/*
 * Holds the saved state of a suspended AdParserBase.executeP call, including its list and owning
 * ShowcaseDao, and resumes it.
 */
package app.store.data;

import java.util.List;

import continuations.BaseContinuation;
import coroutines.Continuation;
import parsers.AdParserBase;

public final class SuspendContinuationP extends BaseContinuation {
    public List list;
    public Object result;
    public ShowcaseDao owner;
    public int stateFlags;

    @Override // continuations.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters executeP with null arguments and this frame, whose fields carry the state
        // across the suspension.
        return AdParserBase.executeP(null, null, this);
    }

    public SuspendContinuationP(Continuation continuation) {
        super(continuation);
    }
}
