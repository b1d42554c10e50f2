/*
 * Loads basic invoice details for the pending invoice id, reusing the invoice in stateFlow when
 * the call is not forced and the ids match. A fresh load clears errorFlow, stores the invoice in
 * stateFlow and selects a card. Unlike the full fetch, the path has no extended-info query, and
 * the request passes null where the full fetch passes 10L.
 */
package app.invoice.payment

import app.invoice.network.ResponseParser
import app.logging.forwardInfo
import app.payment.state.ResultInfo
import flow.InvoicePaymentMapper
import payment.InvoiceLoaded
import payment.deeplink.DeeplinkLogSupplier

class FetchInvoiceDetailsAction(
    private val viewModel: PaymentModel,
    private val forced: Boolean,
) : suspend () -> Pair<InvoiceLoaded, ResultInfo> {

    override suspend fun invoke(): Pair<InvoiceLoaded, ResultInfo> {
        val invoiceId = viewModel.pendingRequest.get()
            ?: error("InvoiceId is required to fetch details")

        val invoice = viewModel.stateFlow.value

        viewModel.logger.forwardInfo(FetchAllLogMessage(invoiceId, invoice, 1))

        // A cache hit skips the request, leaves errorFlow, stateFlow and the cards unchanged, and
        // returns a null trace id.
        if (!forced && invoice != null && invoice.invoiceId == invoiceId) {
            viewModel.logger.forwardInfo(InvoiceLogMessage.FETCH_DETAILS_UNCHANGED)

            return InvoiceLoaded(invoice) to ResultInfo(null)
        }

        viewModel.repository.deeplink.forwardInfo(DeeplinkLogSupplier(invoiceId, 8))

        val config = viewModel.repository.createRequestParams()
        val path = buildString {
            append("smartpay/v1/invoices/").append(invoiceId)
            append('?').append(config.entries.joinToString("&") { "${it.key}=${it.value}" })
        }
        val deferred = viewModel.repository.httpClient.request(
            path,
            3,
            ResponseParser,
            null,
        )

        val response = InvoicePaymentMapper.toInvoice(deferred, invoiceId)

        viewModel.logger.forwardInfo(InvoiceLogMessage.FETCH_DETAILS_COMPLETED)

        viewModel.errorFlow.value = null
        viewModel.stateFlow.value = response

        // The card with the highest numeric id becomes the selected one
        val selectedCard = response.cards.maxByOrNull { it.id.toInt() }
        // With ids 3, 12 and 7, card 12 is selected; an empty card list selects nothing and leaves
        // the published cards as they were.
        if (selectedCard != null) {
            viewModel.cardsHolder.selectCard(selectedCard)
            viewModel.cardsHolder.cards.value = response.cards
        }

        return InvoiceLoaded(response) to ResultInfo(deferred.meta.traceId)
    }
}
