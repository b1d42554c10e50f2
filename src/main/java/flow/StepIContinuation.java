/*
 * Resumes UpdateAppKt.runSuspended: it stores the result, sets the label's top bit and calls the
 * method again with itself, returning COROUTINE_SUSPENDED as is and wrapping other results in n_2.
 */
package flow;

public final class StepIContinuation extends jc.c_2 {

    public int label;
    public Object suspendResult;

    public StepIContinuation(hc.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        suspendResult = result;
        label |= 0x80000000;
        Object r = UpdateAppKt.runSuspended(null, null, this);
        if (r == ic.a_2.COROUTINE_SUSPENDED) {
            return r;
        }
        return new dc.n_2(r);
    }
}
