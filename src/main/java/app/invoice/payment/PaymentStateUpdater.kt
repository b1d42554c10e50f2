package app.invoice.payment

import app.payment.state.ConfirmPaymentResult
import app.payment.state.ResultInfo
import app.payment.state.ViewState
import flow.InvoicePaymentMapper.mapResult
import payment.InvoiceLoaded

class PaymentStateUpdater(
    private val viewModel: PaymentModel,
    private val kind: Int,
) : (ViewState) -> Unit {

    // kind 0 maps a confirmed payment, the other kinds map fetched invoice details
    override fun invoke(state: ViewState) {
        // Kinds 1 and every other value behave identically: both keep only the InvoiceLoaded half
        // of the pair.
        when (kind) {
            0 -> {
                // The caller must pass a state whose content matches the kind; other content maps to null.
                val mapped = state.mapResult<ConfirmPaymentResult> { it?.let(ResultValueExtractor) }
                viewModel.lastResult.set(mapped)
            }

            1 -> {
                val mapped = state.mapResult<Pair<InvoiceLoaded, ResultInfo>> { it?.first }
                viewModel.lastResult.set(mapped)
            }

            else -> {
                val mapped = state.mapResult<Pair<InvoiceLoaded, ResultInfo>> { it?.first }
                viewModel.lastResult.set(mapped)
            }
        }
    }
}
