/*
 * Suspending two-argument lambda that opens a URL string from a PaymentScreen. invoke casts its
 * arguments, create makes a fresh copy holding the string in L$0, and invokeSuspend fires an
 * ACTION_VIEW intent for it. If no activity can handle the intent, the failure is logged through
 * the screen's logger rather than thrown, so both paths return UnitValue.INSTANCE.
 */
package app.actions2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.ui3.ComposeHelpers;
import coroutines.ContinuationHandle;
import functions.TwoArgFunction;
import lambdas.SuspendingLambda;
import payment.deeplink.DeeplinkLogSupplier;
import reflection.PropertyHandle;
import runtime.ResultChecks;
import runtime.UnitValue;

public final class OpenUrlAction extends SuspendingLambda implements TwoArgFunction {
    public Object L$0;
    public final PaymentScreen $tmp0;

    public OpenUrlAction(PaymentScreen paymentScreen, ContinuationHandle continuation) {
        super(2, continuation);
        this.$tmp0 = paymentScreen;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        OpenUrlAction openUrlAction = new OpenUrlAction(this.$tmp0, continuation);
        openUrlAction.L$0 = obj;
        return openUrlAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so separate invocations never share L$0.
        return ((OpenUrlAction) create((String) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // checkResult runs on the resumed value before the URL is read.
        ResultChecks.checkResult(obj);
        String str = (String) this.L$0;
        PropertyHandle[] properties = PaymentScreen.$$delegatedProperties;
        PaymentScreen screen = this.$tmp0;
        try {
            // Uri.parse does not reject malformed strings, so a bad URL only surfaces if no
            // activity matches and the catch below runs.
            screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            return UnitValue.INSTANCE;
        } catch (ActivityNotFoundException e) {
            // no app can open the URL; log it
            ComposeHelpers.forwardDebug(screen.logger, new DeeplinkLogSupplier(str, 3));
            return UnitValue.INSTANCE;
        }
    }
}
