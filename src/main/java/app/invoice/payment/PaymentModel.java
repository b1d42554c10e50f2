/*
 * Keeps the state of the invoice being paid. It holds the selected invoice id, the last result and
 * two state flows, one for the current invoice and one for an invoice kept on an error. Both
 * enabledFlow and initialize log first, then build a flow through observeFlow from a fetch action
 * and a state updater, and that flow runs on the IO dispatcher. setInvoiceId resets all held state
 * for a new invoice. combinedState lets the UI read one value that prefers the error-side invoice
 * over the current one.
 */
package app.invoice.payment;

import app.invoice2.InvoiceRepository;
import app.logging.ForwardInfoKt;
import cards.CardsHolder;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import logging.Logger;
import logging.LoggerFactory;
import payment.Invoice;
import resources.ResourceProvider;

import java.util.concurrent.atomic.AtomicReference;

public final class PaymentModel {

    /**
     * Cleared to null whenever the invoice id changes.
     */
    public final AtomicReference<Object> lastResult;
    /**
     * The invoice id last passed to setInvoiceId, null until then.
     */
    public final AtomicReference<String> pendingRequest;
    public final ResourceProvider resources;
    public final MutableStateFlow<Invoice> stateFlow;

    /**
     * A non-null value here overrides stateFlow in combinedState.
     */
    public final MutableStateFlow<Invoice> errorFlow;
    public final Logger logger;

    public final InvoiceRepository repository;

    public final CardsHolder cardsHolder;

    public PaymentModel(InvoiceRepository platformUtils, LoggerFactory loggerFactory, CardsHolder cardsHolder, ResourceProvider resourceProvider) {
        this.pendingRequest = new AtomicReference<>(null);
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
        this.errorFlow = StateFlowKt.MutableStateFlow(null);
        this.lastResult = new AtomicReference<>(null);

        this.repository = platformUtils;
        this.cardsHolder = cardsHolder;
        this.resources = resourceProvider;
        // Every message from this model is tagged "PaymentModelImpl".
        this.logger = loggerFactory.createLogger("PaymentModelImpl");
    }

    public final Flow observeFlow(final Function1 fetch, final Function1 requestUpdate) {
        // flowOn moves only the upstream emitter onto the IO dispatcher, so the collector keeps
        // its own context.
        return FlowKt.flowOn(FlowKt.flow(new PaymentStateEmitter(fetch, this, requestUpdate)), Dispatchers.getIO());
    }

    public final Flow enabledFlow(boolean ignoreCache) {
        // Logs whether the cache is skipped before fetching invoice details.
        ForwardInfoKt.forwardInfo(this.logger, new ForcedUpdateLogMessage(ignoreCache, 1));
        // Updater mode 2 is used for the fetch path, while initialize uses mode 0.
        return observeFlow(new FetchInvoiceDetailsAction(this, ignoreCache), new PaymentStateUpdater(this, 2));
    }

    public final Flow initialize() {
        ForwardInfoKt.forwardInfo(this.logger, InvoiceLogMessage.CONFIRM_PAYMENT_START);
        // Starts payment confirmation, with updater mode 0.
        return observeFlow(new ConfirmPaymentAction(this), new PaymentStateUpdater(this, 0));
    }

    /** Switches the model to the invoice [invoiceId] and drops what it held of the one before. */
    public final void setInvoiceId(String invoiceId) {
        this.pendingRequest.set(invoiceId);
        this.lastResult.set(null);
        // Both flows are reset to null, so in combinedState a stale error or invoice from the
        // previous id cannot win.
        this.stateFlow.setValue(null);
        this.errorFlow.setValue(null);
    }

    public final Flow combinedState() {
        // Combines stateFlow with errorFlow, so a new value from either side produces a new
        // combined value: the invoice kept on an error while there is one, else the current invoice.
        return FlowKt.flowCombine(this.stateFlow, this.errorFlow, (state, error, continuation) -> error != null ? error : state);
    }
}
