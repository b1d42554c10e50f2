/*
 * Suspend lambda that maps an AppWithStatusWrapper to FlowOps.fromWrapper's result. Each invoke
 * goes through create, which makes a fresh instance storing the wrapper as input, so one call
 * never sees another's argument. The new instance then runs with A_2.a, which invokeSuspend hands
 * to dc.a_2.f before converting.
 */
package app.zaldera;

import app.model2.AppWithStatusWrapper;
import app.ui4.FlowOps;

import collections.A_2;

public final class SuspendFlowLambda extends jc.i_2 implements qc.e_2 {

    public Object input;

    public SuspendFlowLambda(int arity, hc.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final hc.c_2 create(Object obj, hc.c_2 completion) {
        SuspendFlowLambda lambda = new SuspendFlowLambda(2, completion);
        lambda.input = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendFlowLambda) create((AppWithStatusWrapper) obj, (hc.c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2.f(result);
        return FlowOps.fromWrapper((AppWithStatusWrapper) input);
    }
}
