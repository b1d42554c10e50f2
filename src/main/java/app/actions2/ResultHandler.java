/*
 * Suspending lambda that reacts to a WaysEvent for its PaymentViewModel. create makes a per-call
 * copy holding the event in L$0, invoke casts and runs it, and invokeSuspend branches on the
 * event's runtime type to either update state or hand off an async state.
 */
package app.actions2;

import coroutines.ContinuationHandle;
import functions.TwoArgFunction;
import lambdas.SuspendingLambda;
import welritec.paymentways.AlternateEvent;
import welritec.paymentways.StateEvent;
import welritec.paymentways.SuccessEvent;
import welritec.paymentways.WaysEvent;
import runtime.ResultChecks;
import runtime.UnitValue;

public final class ResultHandler extends SuspendingLambda implements TwoArgFunction {
    public Object L$0;
    public final PaymentViewModel this$0;

    public ResultHandler(PaymentViewModel paymentViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        ResultHandler resultHandler = new ResultHandler(this.this$0, continuation);
        resultHandler.L$0 = obj;
        return resultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultHandler) create((WaysEvent) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.checkResult(obj);
        WaysEvent event = (WaysEvent) this.L$0;
        // Checks run in order success, alternate, state; an event of any other type, or null,
        // matches none and leaves the view model unchanged.
        boolean isSuccess = event instanceof SuccessEvent;
        PaymentViewModel paymentViewModel = this.this$0;
        if (isSuccess) {
            // Success and alternate events both update state through AppCompanion and differ only
            // in its second argument, 0 or 1.
            paymentViewModel.updateState(new AppCompanion(paymentViewModel, 0));
        } else if (event instanceof AlternateEvent) {
            paymentViewModel.updateState(new AppCompanion(paymentViewModel, 1));
        } else if (event instanceof StateEvent) {
            // A StateEvent goes to handleAsyncState with its asyncState instead of through
            // updateState.
            paymentViewModel.handleAsyncState(((StateEvent) event).asyncState);
        }
        return UnitValue.INSTANCE;
    }
}
