/*
 * Holds the deeplink-result screen state and turns the outcome of a retried payment-status check
 * into navigation. On creation it collects the payment model's state flow and copies each non-null
 * invoice into the view state. checkPaymentState gives the checker three callbacks. User messages
 * update the state. A finished payload is mapped to a PaymentState, then to a title resource and a
 * result code for the error screen. A thrown error opens that screen with the error's message.
 */
package app.flow4

import welritec.selection.Analytics as PaylibAnalytics
import com.sdkit.welritec.paylibnative.ui.common.ScreenParams
import com.sdkit.welritec.paylibnative.ui.common.view.ViewState
import com.sdkit.welritec.paylibnative.ui.routing.RoutingState
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorAction
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState
import app.config.WelritecConfig as PaylibConfig
import logging.LoggerFactory
import app.navigation3.WelritecRouter
import app.invoice.payment.PaymentModel
import paymentstate.PaymentStateCheckerWithRetries
import purchase.PaymentStatus
import purchase.PurchaseStatePayload
import payment.flow.WelritecStateManager
import app.base.BaseViewModel
import kotlinx.coroutines.flow.filterNotNull

internal class DeeplinkResultViewModel(
    analytics: PaylibAnalytics,
    model: PaymentModel,
    val router: WelritecRouter,
    val welritecStateManager: WelritecStateManager,
    val paymentStateCheckerWithRetries: PaymentStateCheckerWithRetries,
    val config: PaylibConfig,
    loggerFactory: LoggerFactory
) : BaseViewModel<DeeplinkResultViewState>() {

    val logger = loggerFactory.createLogger("DeeplinkResultViewModel")

    init {
        val modelUpdates = model.stateFlow
        // Nulls are dropped, so the stored invoice is only ever replaced by another invoice and
        // never cleared.
        collectFlow(modelUpdates.filterNotNull()) { invoice -> updateState { it.copy(invoice = invoice) } }
    }

    override fun initialState(): DeeplinkResultViewState {
        // Starts with no invoice, brand info not needed, no payment state and no user message.
        return DeeplinkResultViewState(null, false, null, null)
    }

    /** Checks the payment state; user messages go into the view state, the final state opens the result screen. */
    suspend fun checkPaymentState() {
        // Nothing is returned here; every outcome reaches the view model only through the three
        // callbacks below.
        paymentStateCheckerWithRetries.checkPaymentStatus(
            onUserMessage = { payload: PurchaseStatePayload? ->
                val userMessage = payload?.userMessage
                if (userMessage != null) {
                    updateState { state: DeeplinkResultViewState -> state.copy(userMessage = userMessage) }
                }
            },
            onPaymentFinished = { payload: PurchaseStatePayload ->
                val paymentState = when (payload.status) {
                    PaymentStatus.SUCCESS -> PaymentState.SUCCESS
                    PaymentStatus.CANCEL -> PaymentState.CANCEL
                    PaymentStatus.ERROR -> PaymentState.FAILED
                    PaymentStatus.TIMEOUT -> PaymentState.TIMEOUT
                }
                val titleRes = when (paymentState) {
                    // SUCCESS falls to the else branch and gets -1 as its title, while FAILED and
                    // TIMEOUT share one title.
                    PaymentState.CANCEL -> 0x7f1201e6
                    PaymentState.FAILED, PaymentState.TIMEOUT -> 0x7f12020b
                    PaymentState.UNKNOWN_LINK -> 0x7f12020a
                    else -> -1
                }
                val errorMessage = PaymentErrorAction.Message(titleRes, payload.traceId, null)
                val routingState = RoutingState(9, ViewState.Default)
                val resultCode = when (paymentState) {
                    // This when covers every PaymentState, so each one gets its own code. For
                    // example, a TIMEOUT payload gets the shared failure title and
                    // PAYMENT_TIMEOUT.
                    PaymentState.CANCEL -> ScreenParams.CLOSED_BY_USER
                    PaymentState.FAILED -> ScreenParams.UNHANDLED_FORM_ERROR
                    PaymentState.TIMEOUT -> ScreenParams.PAYMENT_TIMEOUT
                    PaymentState.UNKNOWN_LINK -> ScreenParams.RESULT_UNKNOWN
                    PaymentState.SUCCESS -> ScreenParams.SUCCESSFUL_PAYMENT
                }
                router.showPaymentError(
                    PaymentErrorScreenState(
                        errorMessage = errorMessage,
                        routingState = routingState,
                        resultCode = resultCode
                    )
                )
            },
            onError = ::showError
        )
    }

    /** A request that failed: the error screen says why. */
    private fun showError(error: Throwable) = router.showPaymentError(PaymentErrorScreenState(error.message, RoutingState(4, ViewState.Default), null))
}
