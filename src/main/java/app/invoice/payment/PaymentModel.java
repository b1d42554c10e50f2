package app.invoice.payment;

import app.coroutine.state.DispatcherHolder;

import app.flow2.AwaitBodyKt;
import app.flow2.CombineFlow;
import app.flow2.Flow;
import app.flow2.FlowBuilder;
import app.flow2.MutableStateFlow;
import app.flow2.StateFlowView;
import app.flow2.UpstreamFlow;

import app.store.data.PlatformUtils;

import app.log.Logger2;

import app.ui3.ComposeHelpers;

import combine.CombineLambda;

import cards.CardsHolder;

import resources.ResourceProvider;

import repository.Repository;

import loggers.LoggerFactory;

import config.ConfigProvider;

import functions.Function1;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds payment and invoice state as two state flows, plus atomic slots for the pending request
 * and last result.
 */
public final class PaymentModel {

    public final AtomicReference lastResult;
    public final AtomicReference pendingRequest;
    public final ResourceProvider resources;
    public final MutableStateFlow stateFlow;

    public final MutableStateFlow errorFlow;
    public final Logger2 logger;

    public final PlatformUtils repository;

    public final Repository scope;
    public final CardsHolder cardsHolder;

    public PaymentModel(Repository repository, ConfigProvider configProvider, PlatformUtils platformUtils, LoggerFactory loggerFactory, CardsHolder cardsHolder, ResourceProvider resourceProvider) {
        // Both references and both state flows start at null, so readers must treat null as
        // "nothing loaded yet".
        this.pendingRequest = new AtomicReference(null);
        this.stateFlow = AwaitBodyKt.MutableStateFlow(null);
        this.errorFlow = AwaitBodyKt.MutableStateFlow(null);
        this.lastResult = new AtomicReference(null);
        this.scope = repository;

        this.repository = platformUtils;
        this.cardsHolder = cardsHolder;
        this.resources = resourceProvider;
        this.logger = loggerFactory.create("PaymentModelImpl");
    }

    /**
     * Wraps the emitter in a flow shared on the common dispatcher; fetch produces data and
     * requestUpdate applies it to this model.
     */
    public final Flow observeFlow(final Function1 fetch, final Function1 requestUpdate) {
        return AwaitBodyKt.shareIn(new FlowBuilder(new PaymentStateEmitter(fetch, this, requestUpdate, null)), DispatcherHolder.dispatcher);
    }

    /**
     * ignoreCache is logged first and then passed to the fetch action, so one call yields one
     * forced-update log line.
     */
    public final Flow enabledFlow(boolean ignoreCache) {
        ComposeHelpers.forwardInfo(this.logger, new ForcedUpdateLogMessage(ignoreCache, 1));
        return AwaitBodyKt.shareIn(new UpstreamFlow(observeFlow(new FetchInvoiceDetailsAction(this, ignoreCache, null), new PaymentStateUpdater(this, 2)), 2), DispatcherHolder.dispatcher);
    }

    /**
     * Starts the payment confirmation flow; the start is logged before the shared flow is built.
     */
    public final Flow initialize() {
        ComposeHelpers.forwardInfo(this.logger, InvoiceLogMessage.CONFIRM_PAYMENT_START);
        return AwaitBodyKt.shareIn(observeFlow(new ConfirmPaymentAction(this, null), new PaymentStateUpdater(this, 0)), DispatcherHolder.dispatcher);
    }

    public final UpstreamFlow combinedState() {
        // Combines the read-only view of stateFlow with errorFlow, so a new value from either side
        // produces a new combined value.
        return new UpstreamFlow(new CombineFlow(new StateFlowView(this.stateFlow), this.errorFlow, new CombineLambda(3, null), 0), 0);
    }
}
