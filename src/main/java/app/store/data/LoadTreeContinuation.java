/*
 * Suspension frame for a coroutine that keeps a loader, an Iterable being worked through and three
 * lists across suspensions, with label as the resume point. Each resume stores its result and
 * re-enters o_2.m with null arguments and this frame.
 */
package app.store.data;

import java.util.List;

import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class LoadTreeContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public AppDetailsLoader loader;

    public Iterable items;

    public List firstList;

    public List secondList;

    public List thirdList;

    public LoadTreeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        return io.ktor.utils.io.internal.o_2.m(null, null, this);
    }
}
