/*
 * Resumes UpdateAppKt.runWithCallbacks: it stores the incoming result, sets the label's top bit
 * and calls the method again with this continuation. It passes COROUTINE_SUSPENDED straight
 * through and wraps any other result in n_2.
 */
package flow;

public final class StepKContinuation extends jc.c_2 {

    public int label;
    public Object suspendResult;
    public qc.c_2 stateOne;
    public qc.c_2 stateTwo;
    public qc.c_2 stateThree;

    public StepKContinuation(hc.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        suspendResult = result;
        label |= 0x80000000;
        Object r = UpdateAppKt.runWithCallbacks(null, null, null, null, this);
        if (r == ic.a_2.COROUTINE_SUSPENDED) {
            return r;
        }
        return new dc.n_2(r);
    }
}
