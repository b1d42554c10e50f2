/*
 * Suspending lambda that receives InvoiceInfo for its PaymentViewModel, logs it at info level and
 * then updates the view model's state. create copies the lambda per call with the invoice in L$0,
 * and invoke casts its arguments and runs invokeSuspend at once.
 */
package app.actions2;

import app.navigation3.NavigationUpdate;
import app.ui3.ComposeHelpers;
import coroutines.ContinuationHandle;
import functions.TwoArgFunction;
import invoice.InvoiceInfo;
import lambdas.SuspendingLambda;
import runtime.ResultChecks;
import runtime.UnitValue;
import system.info.LambdaHost;

public final class StateHandler extends SuspendingLambda implements TwoArgFunction {
    public Object L$0;
    public final PaymentViewModel this$0;

    public StateHandler(PaymentViewModel paymentViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        StateHandler stateHandler = new StateHandler(this.this$0, continuation);
        stateHandler.L$0 = obj;
        return stateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateHandler) create((InvoiceInfo) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.checkResult(obj);
        InvoiceInfo invoiceInfo = (InvoiceInfo) this.L$0;
        PaymentViewModel paymentViewModel = this.this$0;
        // Logging comes before updateState, so the info entry is written even if the update
        // throws.
        ComposeHelpers.forwardInfo(paymentViewModel.logger, new LambdaHost(invoiceInfo, 29));
        // NavigationUpdate here takes the invoice before the view model; ViewEventHandler passes
        // the view model first with a different leading argument.
        paymentViewModel.updateState(new NavigationUpdate(12, invoiceInfo, paymentViewModel));
        return UnitValue.INSTANCE;
    }
}
