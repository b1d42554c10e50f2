/*
 * Two-argument suspend lambda that turns an AppWithStatusWrapper into the result of
 * FlowOps.fromWrapper. invoke uses create to build a new instance holding the wrapper, then runs
 * it at once with A_2.a as the resume value. invokeSuspend passes that value to dc.a_2.f before
 * converting the stored input; a non-wrapper argument throws ClassCastException.
 */
package app.zaldera;

import app.model2.AppWithStatusWrapper;
import app.ui4.FlowOps;

import collections.A_2;

public final class CollectLambda extends jc.i_2 implements qc.e_2 {

    public Object input;

    public CollectLambda(int arity, hc.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final hc.c_2 create(Object obj, hc.c_2 completion) {
        CollectLambda lambda = new CollectLambda(2, completion);
        lambda.input = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectLambda) create((AppWithStatusWrapper) obj, (hc.c_2) obj2))
                .invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2.f(result);
        return FlowOps.fromWrapper((AppWithStatusWrapper) input);
    }
}
