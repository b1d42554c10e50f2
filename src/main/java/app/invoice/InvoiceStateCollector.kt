package app.invoice

import app.payment.state.ContentState
import app.payment.state.ErrorState
import app.payment.state.Idle
import app.payment.state.Loading
import app.payment.state.ViewState
import app.logging.forwardInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects and processes invoice state flow.
 */
internal class InvoiceStateCollector(private val viewModel: InvoiceViewModel) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        val state = value
        // Every state is logged with the kind 0 text before it is handled, including Idle and
        // Loading.
        viewModel.logger.forwardInfo(InvoiceLogMessage(state, 0))
        when (state) {
            Idle, Loading -> Unit
            is ContentState -> {
                // The cast throws ClassCastException if content is not InvoiceDetails.
                val payload = state.content as InvoiceDetails
                // Welritec state is updated with the invoice and purchase ids before the model is
                // switched to the invoice.
                viewModel.welritecStateManager.updateWithInvoice(
                    invoiceId = payload.invoiceId,
                    purchaseId = payload.purchaseId,
                )
                // Switches the model to the new invoice and resets its cached data
                viewModel.model.setInvoiceId(payload.invoiceId)
                // Payment events are observed only after the invoice id is set, so the enabled
                // flow works on the new invoice.
                @Suppress("UNCHECKED_CAST")
                viewModel.collectFlow(
                    viewModel.model.enabledFlow(true) as Flow<ViewState>,
                    PaymentEventHandler(viewModel),
                )
            }
            is ErrorState -> {
                // Welritec state records the error before the error screen is shown.
                viewModel.welritecStateManager.updateWithError(state.error)
                viewModel.showErrorScreen(state)
            }
        }
    }
}
