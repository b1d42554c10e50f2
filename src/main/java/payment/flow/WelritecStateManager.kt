/*
 * Holds the payment flow's current state and moves it step by step. start sets a Started state
 * from application or product arguments, whatever came before; updateWithInvoice and
 * updateWithError then build InvoiceCreated or Failed states that keep the flow's kind and
 * arguments, and updateWithPurchase adds an order id to a product invoice.
 */
package payment.flow

import app.ui3.forwardDebug
import logging.LoggerFactory
import payment.HasErrorDetails
import payment.errors.HttpResponseError
import payment.errors.HttpStatusError

internal class WelritecStateManager(
    loggerFactory: LoggerFactory
) {
    private val logger = loggerFactory.createLogger("WelritecStateManagerImpl")

    /**
     * Volatile so each write is seen by other threads; starts as Initial.
     */
    @Volatile
    var state: WelritecState = Initial

    fun updateWithError(value: Throwable?) {
        // Ids come from the error only if it implements HasErrorDetails; otherwise both are null.
        val payload = (value as? HasErrorDetails)?.purchasePayload
        val errorCode = when (value) {
            is HttpStatusError -> value.errorCode
            is HttpResponseError -> value.errorCode
            else -> null
        }

        // Example: an HttpStatusError during ProductInvoiceCreated gives ProductFailed with its
        // code and the same product arguments.
        state = when (val currentState = state) {
            is ApplicationState -> ApplicationFailed(
                invoiceId = payload?.invoiceId,
                purchaseId = payload?.purchaseId,
                errorCode = errorCode,
                currentState.flowArgs
            )

            is ItemQuantity -> ProductFailed(
                invoiceId = payload?.invoiceId,
                purchaseId = payload?.purchaseId,
                errorCode = errorCode,
                currentState.flowArgs
            )

            is Idle, is Initial -> {
                // From Idle or Initial the error is only logged; state stays unchanged.
                logger.forwardDebug { "updateWithError: trying to switch from invalid state $currentState" }
                currentState
            }
        }
    }

    fun updateWithInvoice(invoiceId: String, purchaseId: String) {
        // The created invoice keeps the current flow's arguments and kind.
        state = when (val currentState = state) {
            is ApplicationState -> ApplicationInvoiceCreated(invoiceId, purchaseId, currentState.flowArgs)
            is ItemQuantity -> ProductInvoiceCreated(invoiceId, purchaseId, currentState.flowArgs)
            is Idle, is Initial -> {
                logger.forwardDebug { "updateWithInvoice: trying to switch from invalid state $currentState" }
                currentState
            }
        }
    }

    /** The invoice's order id joins the product flow's arguments. */
    fun updateWithPurchase(orderId: String) {
        val currentState = state
        // Any other state, including ApplicationInvoiceCreated, is left as is without logging.
        if (currentState is ProductInvoiceCreated) state = currentState.copy(flowArgs = currentState.flowArgs.copy(orderId = orderId))
    }

    fun start(v: AppHelpers) {
        state = when (v) {
            is ApplicationFlowArgs -> ApplicationStarted(v)
            is ProductFlowArgs -> ProductStarted(v)
        }
    }

}
