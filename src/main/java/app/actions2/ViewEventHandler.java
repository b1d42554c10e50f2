/*
 * Suspending lambda that takes a c_2 value and passes it, with its PaymentViewModel, into
 * updateState as a NavigationUpdate. create copies the lambda per call with the value in L$0;
 * invoke casts its arguments and runs invokeSuspend directly, which completes without suspending.
 */
package app.actions2;

import app.navigation3.NavigationUpdate;
import com.sdkit.welritec.paylibnative.ui.common.view.c_2;
import coroutines.ContinuationHandle;
import functions.TwoArgFunction;
import lambdas.SuspendingLambda;
import runtime.ResultChecks;
import runtime.UnitValue;

public final class ViewEventHandler extends SuspendingLambda implements TwoArgFunction {
    public Object L$0;
    public final PaymentViewModel this$0;

    public ViewEventHandler(PaymentViewModel paymentViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        ViewEventHandler viewEventHandler = new ViewEventHandler(this.this$0, continuation);
        viewEventHandler.L$0 = obj;
        return viewEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewEventHandler) create((c_2) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.checkResult(obj);
        // The cast accepts null, so a null value reaches NavigationUpdate unchanged.
        c_2 viewState = (c_2) this.L$0;
        PaymentViewModel paymentViewModel = this.this$0;
        paymentViewModel.updateState(new NavigationUpdate(13, paymentViewModel, viewState));
        return UnitValue.INSTANCE;
    }
}
