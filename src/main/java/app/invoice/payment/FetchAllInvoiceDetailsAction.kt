/*
 * Loads the full invoice details, including extended info, for the pending invoice id. It reuses
 * the invoice cached in errorFlow when the call is not forced and the ids match. A fresh load is
 * cached back into errorFlow, and its cards are published to the cards holder.
 */
package app.invoice.payment

import app.invoice.network.ResponseParser
import app.logging.forwardInfo
import app.payment.state.ResultInfo
import flow.InvoicePaymentMapper
import payment.InvoiceLoaded
import payment.deeplink.DeeplinkLogSupplier

class FetchAllInvoiceDetailsAction(
    private val viewModel: PaymentModel,
    private val forced: Boolean,
) : suspend () -> Pair<InvoiceLoaded, ResultInfo> {

    override suspend fun invoke(): Pair<InvoiceLoaded, ResultInfo> {
        val invoiceId = viewModel.pendingRequest.get()
            ?: error("InvoiceId is required to fetch all details")

        val invoice = viewModel.errorFlow.value

        viewModel.logger.forwardInfo(FetchAllLogMessage(invoiceId, invoice, 0))

        // A cache hit makes no request and returns a null trace id.
        if (!forced && invoice != null && invoice.invoiceId == invoiceId) {
            viewModel.logger.forwardInfo(InvoiceLogMessage.FETCH_ALL_DETAILS_UNCHANGED)

            return InvoiceLoaded(invoice) to ResultInfo(null)
        }

        viewModel.repository.deeplink.forwardInfo(DeeplinkLogSupplier(invoiceId, 7))

        val config = viewModel.repository.createRequestParams()
        val extInfoQuery = "all_info=true&time_to_get_ext_info=" + 10L
        // For id abc and params {a=1}, this gives
        // smartpay/v1/invoices/abc?a=1&all_info=true&time_to_get_ext_info=10; with no params, the
        // path has ?& before all_info.
        val path = buildString {
            append("smartpay/v1/invoices/").append(invoiceId)
            append('?').append(config.entries.joinToString("&") { "${it.key}=${it.value}" })
            append('&')
            append(extInfoQuery)
        }
        val deferred = viewModel.repository.httpClient.request(
            path,
            3,
            ResponseParser,
            10L,
        )

        val response = InvoicePaymentMapper.toInvoice(deferred, invoiceId)

        viewModel.logger.forwardInfo(InvoiceLogMessage.FETCH_ALL_DETAILS_COMPLETED)

        val result = response.withLoyaltyInfoState(3)

        // The cache holds the withLoyaltyInfoState(3) copy, while the return value wraps the
        // unmodified response.
        viewModel.errorFlow.value = result
        viewModel.cardsHolder.cards.value = response.cards

        return InvoiceLoaded(response) to ResultInfo(deferred.meta.traceId)
    }
}
