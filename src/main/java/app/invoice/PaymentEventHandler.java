package app.invoice;

import app.payment.state.ContentState;
import app.payment.state.ErrorState;
import state.InvoiceState;
import app.ui3.ComposeHelpers;

/**
 * Reacts to each invoice state: logs it, then starts payment selection on content or reports the
 * error on failure.
 */
public final class PaymentEventHandler extends jc.i_2 implements qc.e_2 {

    public final InvoiceViewModel owner;

    public PaymentEventHandler(InvoiceViewModel outer, hc.c_2 cont) {
        super(2, cont);
        this.owner = outer;
    }

    @Override
    public final hc.c_2 create(Object val, hc.c_2 cont) {
        PaymentEventHandler inst = new PaymentEventHandler(owner, cont);
        inst.input = val;
        return inst;
    }

    @Override
    public final Object invoke(Object cur, Object next) {
        PaymentEventHandler inst = (PaymentEventHandler) create((InvoiceState) cur, (hc.c_2) next);
        collections.A_2 unit = collections.A_2.a;
        inst.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        dc.a_2.f(res);
        InvoiceState loading = (InvoiceState) input;
        InvoiceViewModel vm = owner;
        ComposeHelpers.forwardInfo(vm.logger, new InvoiceLogMessage(loading, 1));
        if (loading instanceof ContentState) {
            Fc.Z_2 flow = vm.invoiceModel.getStateFlow();
            PurchaseStateUpdater updater = new PurchaseStateUpdater(vm, null);
            // While content is shown, the model's state flow is collected with the purchase
            // updater, and each invoice goes to WebPaymentSelection bound to this loaded state.
            vm.collectFlow(
                    new Be.b_2(flow, updater, 4),
                    new WebPaymentSelection(vm, loading, null));
        }
        else if (loading instanceof ErrorState) {
            ErrorState err = (ErrorState) loading;
            Throwable ex = err.error;
            // The error is reported before the error screen is shown.
            vm.welritecStateManager.reportError(ex);
            vm.showErrorScreen(err);
        }
        // Other states are only logged.
        return collections.A_2.a;
    }

    public Object input;
}
