/*
 * Collects the invoice view model's view states. Each state is logged first. A content state
 * starts collecting the model's state flow, runs the purchase-state updater on each value and then
 * hands the value to a WebPaymentSelection. An error state either opens payment success for an
 * already-paid invoice or records the error and shows the error screen.
 */
package app.invoice;

import app.logging.ForwardInfoKt;
import app.payment.state.ContentState;
import app.payment.state.ErrorState;
import app.payment.state.ViewState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import payment.errors.AlreadyPayedError;

public final class PaymentEventHandler implements FlowCollector<ViewState> {

    public final InvoiceViewModel owner;

    public PaymentEventHandler(InvoiceViewModel outer) {
        this.owner = outer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object emit(ViewState loading, Continuation<? super Unit> cont) {
        InvoiceViewModel vm = owner;
        // Logging happens before the type checks, so states that match neither branch are still
        // recorded.
        ForwardInfoKt.forwardInfo(vm.getLogger(), new InvoiceLogMessage(loading, 1));
        if (loading instanceof ContentState) {
            PurchaseStateUpdater updater = new PurchaseStateUpdater(vm);
            // onEach runs the updater before each value reaches WebPaymentSelection. The loading
            // state is passed along so the selector can read the trace id from its content.
            vm.collectFlow(
                    FlowKt.onEach(vm.getModel().stateFlow, (kotlin.jvm.functions.Function2) updater),
                    new WebPaymentSelection(vm, loading));
        }
        else if (loading instanceof ErrorState) {
            ErrorState err = (ErrorState) loading;
            Throwable ex = err.getError();
            // An invoice already paid: the payment went through, so the success screen opens instead of the error path.
            if (ex instanceof AlreadyPayedError) {
                vm.getRouter().openPaymentSuccess();
                return Unit.INSTANCE;
            }
            // The state manager learns of the error before the error screen is shown.
            vm.getWelritecStateManager().updateWithError(ex);
            vm.showErrorScreen(err);
        }
        return Unit.INSTANCE;
    }
}
