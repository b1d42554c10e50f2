/*
 * Confirms payment for the pending invoice with the selected payment method and turns the
 * repository response into a payment action. Each payment method type checks a different part of
 * the response: some need an error code of 0, others need a link or user actions. A failed check
 * throws an exception built by the mapper. The invoice and payment method must be set on the model
 * before invoke, and the result carries the response trace id when meta is present.
 */
package app.invoice.payment

import app.logging.forwardInfo
import app.payment.state.ConfirmPaymentResult
import api.ResponseMeta
import flow.InvoicePaymentMapper.toPaymentFailure
import flow.InvoicePaymentMapper.toPaymentStatusException
import payment.ByCard
import payment.CardPaymentCompleted
import payment.CardWithLoyalty
import payment.Mobile
import payment.MobileNumberVerificationInfoReceived
import payment.PaymentWithLoyaltyCompleted
import payment.SbolpayDeeplinkCreated
import payment.Sbp
import payment.SbpUrlReceived
import payment.TinkoffPay
import payment.TinkoffPayUrlReceived
import payment.ViaSbolPayLink
import payment.WebPaymentLinkCreated
import payment.WithLoyalty
import payment.errors.RequiredMissing

class ConfirmPaymentAction(
    private val viewModel: PaymentModel,
) : suspend () -> ConfirmPaymentResult {

    override suspend fun invoke(): ConfirmPaymentResult {
        viewModel.logger.forwardInfo(InvoiceLogMessage.CONFIRM_PAYMENT_REQUESTING)

        // error() throws IllegalStateException, so a missing invoice or payment method stops the
        // call before any request is made.
        val invoice = viewModel.pendingRequest.get()
            ?: error("Invoice is required to confirm payment")

        val paymentMethod = viewModel.resources.selectedPaymentMethod.get()
            ?: error("Payment method is required to confirm payment")

        val response = viewModel.repository.confirm(
            invoiceId = invoice,
            paymentMethod = paymentMethod,
        )

        val paymentResult = when (paymentMethod) {
            is WithLoyalty -> {
                val code = response.error?.code
                // 501 is checked first so that it maps to a payment failure rather than a status
                // exception; a missing meta is replaced by ResponseMeta(null).
                if (code == 501) {
                    throw toPaymentFailure(response.error, response.meta ?: ResponseMeta(null))
                }
                // Only an explicit code 0 succeeds: a response without an error object gives a
                // null code, which also throws. For example, code 7 throws a status exception.
                if (code != 0) {
                    throw toPaymentStatusException(response.error, response.meta)
                }
                PaymentWithLoyaltyCompleted
            }

            is ViaSbolPayLink -> {
                val link = response.sbolPayDeepLink
                    ?: throw toPaymentStatusException(response.error, response.meta)
                SbolpayDeeplinkCreated(link)
            }

            is ByCard -> {
                val code = response.error?.code
                if (code == 501) {
                    throw toPaymentFailure(response.error, response.meta ?: ResponseMeta(null))
                }
                if (code != 0) {
                    throw toPaymentStatusException(response.error, response.meta)
                }
                CardPaymentCompleted
            }

            is CardWithLoyalty -> {
                if (response.error?.code != 0) {
                    throw toPaymentStatusException(response.error, response.meta)
                }
                val link = response.formUrl
                // Unlike Sbp and TinkoffPay, which only reject a null form URL, an empty form URL
                // fails here too.
                if (link.isNullOrEmpty()) {
                    throw RequiredMissing
                }
                WebPaymentLinkCreated(link)
            }

            is Mobile -> {
                val userActions = response.userActions
                    ?: throw toPaymentStatusException(response.error, response.meta)
                MobileNumberVerificationInfoReceived(userActions)
            }

            is Sbp -> {
                val link = response.formUrl
                    ?: throw toPaymentStatusException(response.error, response.meta)
                SbpUrlReceived(link)
            }

            is TinkoffPay -> {
                val link = response.formUrl
                    ?: throw toPaymentStatusException(response.error, response.meta)
                TinkoffPayUrlReceived(link)
            }
        }

        // This line is reached only when no branch threw, so this entry marks a successful
        // mapping.
        viewModel.logger.forwardInfo(InvoiceLogMessage.CONFIRM_PAYMENT_FINISHED)

        return ConfirmPaymentResult(paymentResult, response.meta?.traceId)
    }
}
