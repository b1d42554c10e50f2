/*
 * Keeps the state of one suspending call between suspension points. label records where to resume,
 * result holds the value it resumed with, and loader, relation and savedValue keep locals alive
 * across the suspension. invokeSuspend re-enters o_2.k with null arguments and this object.
 */
package app.store.data;

import app.model2.AppCompoundRelation;

import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class LoadEntryContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public AppDetailsLoader loader;

    public AppCompoundRelation relation;

    public Object savedValue;

    public LoadEntryContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        return io.ktor.utils.io.internal.o_2.k(null, null, this);
    }
}
