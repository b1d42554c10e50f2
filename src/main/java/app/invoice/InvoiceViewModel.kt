/*
 * Drives the loading screen, whose state starts at Idle. load() collects the purchase-creation
 * flow into InvoiceStateCollector. On content, the collector records the invoice and purchase ids
 * and points the payment model at the invoice. On error, it calls showErrorScreen, which maps the
 * error and routes to the payment error screen. The injected models, router and state manager are
 * public properties that InvoiceStateCollector uses.
 */
package app.invoice

import app.base.BaseViewModel
import app.config.WelritecConfig
import app.invoice.payment.PaymentModel
import app.invoice.payment.CreatePurchaseModel
import app.navigation3.WelritecRouter
import app.payment.state.ErrorState
import app.payment.state.Idle
import app.ui4.ErrorViewStateMapper
import logging.LoggerFactory
import payment.flow.FinishCodeReceiver
import payment.flow.WelritecStateManager
import payment.deeplink.SbolPayDeeplinkResolver
import com.sdkit.welritec.paylibnative.ui.common.view.ViewState
import com.sdkit.welritec.paylibnative.ui.routing.RoutingState
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState

/**
 * ViewModel for the Loading screen.
 */
internal class InvoiceViewModel(
    val model: PaymentModel,
    val createPurchaseModel: CreatePurchaseModel,
    val finishCodeReceiver: FinishCodeReceiver,
    val welritecStateManager: WelritecStateManager,
    val router: WelritecRouter,
    val config: WelritecConfig,
    val sbolPayDeeplinkResolver: SbolPayDeeplinkResolver,
    loggerFactory: LoggerFactory,
) : BaseViewModel<app.payment.state.ViewState>() {

    /**
     * The logger tag is LoadingViewModel, not this class's name, and InvoiceStateCollector logs
     * through this logger.
     */
    val logger = loggerFactory.createLogger("LoadingViewModel")

    /** The loading screen's state is the purchase's creation: Idle until it starts. */
    override fun initialState(): app.payment.state.ViewState = Idle

    /** Creates the started purchase and goes on with its invoice (InvoiceStateCollector). */
    fun load() = collectFlow(createPurchaseModel.update(), InvoiceStateCollector(this))

    fun showErrorScreen(error: ErrorState) {
        // The mapped view state sets the routing code: a Closed view state gives 1, and any other
        // gives 9.
        val viewState = ErrorViewStateMapper.toViewState(error.error)
        router.showPaymentError(
            PaymentErrorScreenState(
                title = ErrorViewStateMapper.toTitle(null, error.error),
                errorState = RoutingState(if (viewState is ViewState.Closed) 1 else 9, viewState),
                merchantName = null,
            ),
        )
    }

}
