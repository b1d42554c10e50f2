/*
 * A suspend predicate that reports whether a details screen state already holds an app.
 */
package app.details;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HasDataContinuation extends SuspendLambda implements Function2 {
    public Object value;

    public HasDataContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance always gets arity 2, whatever this one was built with, and keeps obj so
        // invokeSuspend can read it.
        HasDataContinuation hasdata = new HasDataContinuation(2, continuation);
        hasdata.value = obj;
        return hasdata;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HasDataContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // value must be an AppDetailsScreenState; a null app yields false, any other app yields
        // true.
        return Boolean.valueOf(((AppDetailsScreenState) this.value).app != null);
    }
}
