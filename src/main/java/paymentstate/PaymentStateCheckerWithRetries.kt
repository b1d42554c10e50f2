package paymentstate

import app.invoice.network.ResponseParser
import app.invoice.payment.PaymentModel
import app.payment.response.WelritecInvoiceStatus
import app.payment.state.ContentState
import app.payment.state.PaymentStatusPayload
import kotlinx.coroutines.delay
import payment.PaymentAction

/**
 * Follows a confirmed payment: hands a step the user must finish (SMS code, bank app) to [onAction], then asks the
 * payment server for the invoice's status until it is paid ([onSuccess]), refused or out of [retries] ([onPaymentError]).
 */
class PaymentStateCheckerWithRetries(private val model: PaymentModel, private val retries: Int = 200, private val intervalMillis: Long = 300) {
    suspend fun checkPaymentState(
        onSuccess: () -> Unit,
        onAction: (PaymentAction) -> Unit,
        onPaymentError: (PaymentStatusPayload) -> Unit,
        onPurchaseError: (PaymentStatusPayload) -> Unit,
    ) {
        ((model.lastResult.get() as? ContentState)?.content as? PaymentAction)?.let(onAction)
        val invoiceId = model.pendingRequest.get() ?: return onPurchaseError(PaymentStatusPayload(3, false, null, null, null, null))
        repeat(retries) {
            val status = runCatching { model.repository.httpClient.request("smartpay/v1/invoices/$invoiceId", 3, ResponseParser, null).invoiceStatus }.getOrNull()
            when (status) {
                WelritecInvoiceStatus.SUCCESS, WelritecInvoiceStatus.WAITING_FOR_CAPTURE -> return onSuccess()
                WelritecInvoiceStatus.CANCELLED, WelritecInvoiceStatus.REVERSED, WelritecInvoiceStatus.REFUNDED ->
                    return onPaymentError(PaymentStatusPayload(2, false, null, null, null, null))
                else -> delay(intervalMillis)
            }
        }
        onPaymentError(PaymentStatusPayload(4, true, null, null, null, null))
    }
}
