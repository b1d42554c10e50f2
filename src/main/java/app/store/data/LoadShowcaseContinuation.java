/*
 * Suspension frame for a coroutine: label marks the resume point, result keeps the resumed value,
 * and the three value fields and two lists keep locals alive while suspended. invokeSuspend
 * re-enters o_2.h with null arguments and this frame.
 */
package app.store.data;

import java.util.List;

import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class LoadShowcaseContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Object firstValue;

    public Object secondValue;

    public Object thirdValue;

    public List firstList;

    public List secondList;

    public LoadShowcaseContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        return io.ktor.utils.io.internal.o_2.h(null, null, this);
    }
}
