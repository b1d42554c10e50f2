/*
 * Suspending lambda that takes a ValuePair of a Widget and a CardWithLoyalty and passes both, with
 * its PaymentViewModel, to updateState wrapped in a VastParser. create copies the lambda per call
 * with the pair in L$0, invoke casts and starts it, and invokeSuspend finishes without suspending,
 * returning UnitValue.INSTANCE.
 */
package app.actions2;

import app.ui.callbacks.VastParser;
import payment.CardWithLoyalty;
import coroutines.ContinuationHandle;
import functions.TwoArgFunction;
import lambdas.SuspendingLambda;
import welritec.paymentways.Widget;
import runtime.ResultChecks;
import runtime.UnitValue;
import runtime.ValuePair;

public final class PairHandler extends SuspendingLambda implements TwoArgFunction {
    public Object L$0;
    public final PaymentViewModel this$0;

    public PairHandler(PaymentViewModel paymentViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        PairHandler pairHandler = new PairHandler(this.this$0, continuation);
        pairHandler.L$0 = obj;
        return pairHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PairHandler) create((ValuePair) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.checkResult(obj);
        ValuePair pair = (ValuePair) this.L$0;
        // first must be a Widget and second a CardWithLoyalty or null, otherwise the casts throw
        // ClassCastException before any state update.
        Widget widget = (Widget) pair.first;
        PaymentViewModel paymentViewModel = this.this$0;
        paymentViewModel.updateState(new VastParser(16, paymentViewModel, widget, (CardWithLoyalty) pair.second));
        return UnitValue.INSTANCE;
    }
}
