package app.invoice.payment

import app.invoice.model.ActionParams
import app.payment.state.ConfirmPaymentResult
import app.payment.state.ContentState
import flow.getValue
import payment.InvoiceLoaded

class PaymentStateUpdater(
    private val viewModel: PaymentModel,
    private val kind: Int,
) : (ContentState<*>) -> Unit {

    // kind 0 maps a confirmed payment, the other kinds map fetched invoice details
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ContentState<*>) {
        // Kinds 1 and every other value behave identically: both keep only the InvoiceLoaded half
        // of the pair.
        when (kind) {
            0 -> {
                // Unchecked cast; the caller must pass a state whose content matches the kind, or
                // getValue fails at runtime.
                val mapped = (state as ContentState<ConfirmPaymentResult>).getValue(ResultValueExtractor)
                viewModel.contentState.set(mapped)
            }

            1 -> {
                val mapped = (state as ContentState<Pair<InvoiceLoaded, ActionParams>>)
                    .getValue(Pair<InvoiceLoaded, ActionParams>::first)
                viewModel.contentState.set(mapped)
            }

            else -> {
                val mapped = (state as ContentState<Pair<InvoiceLoaded, ActionParams>>)
                    .getValue(Pair<InvoiceLoaded, ActionParams>::first)
                viewModel.contentState.set(mapped)
            }
        }
    }
}
