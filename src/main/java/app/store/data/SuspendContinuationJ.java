/*
 * Holds the saved state of a suspended AdParserBase.executeJ call: its list, result list, owning
 * ShowcaseDao and state flags.
 */
package app.store.data;

import java.util.ArrayList;
import java.util.List;

import continuations.BaseContinuation;
import coroutines.Continuation;
import parsers.AdParserBase;

public final class SuspendContinuationJ extends BaseContinuation {
    public List list;
    public ArrayList result;
    public ShowcaseDao owner;
    public Object value;
    public int stateFlags;

    @Override // continuations.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        // Keeps the value delivered on resumption so the re-entered call can read it from this
        // frame.
        this.value = obj;
        // marks the call as resumed
        this.stateFlags |= Integer.MIN_VALUE;
        return AdParserBase.executeJ(null, null, this);
    }

    public SuspendContinuationJ(Continuation continuation) {
        super(continuation);
    }
}
