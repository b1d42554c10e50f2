/*
 * Polls the invoice endpoint for the invoice id in the model's pending request. Both checks try at
 * most retries times, waiting intervalMillis between tries. With the defaults, 200 tries of 300
 * ms, they wait about a minute.
 */
package paymentstate

import app.invoice.network.ResponseParser
import app.invoice.payment.PaymentModel
import app.payment.response.WelritecInvoiceStatus
import app.payment.state.ContentState
import app.payment.state.PaymentStatusPayload
import kotlinx.coroutines.delay
import payment.PaymentAction
import app.payment.response.isPaymentCancelled
import flow.InvoicePaymentMapper
import payment.errors.InvoiceExpiredError
import purchase.PaymentStatus
import purchase.PurchaseStatePayload

/**
 * Follows a confirmed payment: hands a step the user must finish (SMS code, bank app) to [onAction], then asks the
 * payment server for the invoice's status until it is paid ([onSuccess]), refused or out of [retries] ([onPaymentError]).
 */
class PaymentStateCheckerWithRetries(private val model: PaymentModel, private val retries: Int = 200, private val intervalMillis: Long = 300) {
    /**
     * Every path ends in exactly one of onSuccess, onPaymentError or onPurchaseError; onAction may
     * come first.
     */
    suspend fun checkPaymentState(
        onSuccess: () -> Unit,
        onAction: (PaymentAction) -> Unit,
        onPaymentError: (PaymentStatusPayload) -> Unit,
        onPurchaseError: (PaymentStatusPayload) -> Unit,
    ) {
        ((model.lastResult.get() as? ContentState)?.content as? PaymentAction)?.let(onAction)
        // Without a pending invoice there is nothing to poll, so it ends at once as a purchase
        // error.
        val invoiceId = model.pendingRequest.get() ?: return onPurchaseError(PaymentStatusPayload(3, false, null, null, null, null))
        repeat(retries) {
            // A failed request gives a null status and is retried.
            val status = runCatching { model.repository.httpClient.request("smartpay/v1/invoices/$invoiceId", 3, ResponseParser, null).invoiceStatus }.getOrNull()
            when (status) {
                WelritecInvoiceStatus.SUCCESS, WelritecInvoiceStatus.WAITING_FOR_CAPTURE -> return onSuccess()
                WelritecInvoiceStatus.CANCELLED, WelritecInvoiceStatus.REVERSED, WelritecInvoiceStatus.REFUNDED ->
                    return onPaymentError(PaymentStatusPayload(2, false, null, null, null, null))
                else -> delay(intervalMillis)
            }
        }
        // Reached only when no try saw a final status.
        onPaymentError(PaymentStatusPayload(4, true, null, null, null, null))
    }

    /**
     * Follows the payment when the user is back from the bank's app: asks for the invoice until it is paid, called off or
     * expired (its time to pay is over), or [retries] run out (TIMEOUT); the server's message on the way goes to [onUserMessage],
     * a failed request to [onError].
     */
    suspend fun checkPaymentStatus(
        onUserMessage: (PurchaseStatePayload?) -> Unit,
        onPaymentFinished: (PurchaseStatePayload) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Unlike checkPaymentState, a missing invoice goes to onError.
        val invoiceId = model.pendingRequest.get() ?: return onError(IllegalStateException("no invoice to follow"))
        repeat(retries) {
            val response = try { model.repository.httpClient.request("smartpay/v1/invoices/$invoiceId", 3, ResponseParser, null) }
                catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { return onError(e) }
            fun finish(status: PaymentStatus) = onPaymentFinished(PurchaseStatePayload(status, response.error?.userMessage, response.meta.traceId))
            when {
                response.invoiceStatus == WelritecInvoiceStatus.SUCCESS || response.invoiceStatus == WelritecInvoiceStatus.WAITING_FOR_CAPTURE -> return finish(PaymentStatus.SUCCESS)
                response.invoiceStatus.isPaymentCancelled() -> return finish(PaymentStatus.CANCEL)
                // Expiry is found by mapping the response and checking whether the mapper throws
                // InvoiceExpiredError. Any other mapping failure keeps polling.
                runCatching { InvoicePaymentMapper.toInvoice(response, invoiceId) }.exceptionOrNull() is InvoiceExpiredError -> return finish(PaymentStatus.TIMEOUT)
                else -> {
                    // A non-final poll passes a payload when the server sent a message, else null.
                    onUserMessage(response.error?.userMessage?.let { PurchaseStatePayload(PaymentStatus.TIMEOUT, it, response.meta.traceId) })
                    delay(intervalMillis)
                }
            }
        }
        // Running out of tries ends as TIMEOUT, with no message or trace id.
        onPaymentFinished(PurchaseStatePayload(PaymentStatus.TIMEOUT, null, null))
    }
}
