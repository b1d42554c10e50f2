package app.invoice.payment

import app.payment.state.ConfirmPaymentResult
import app.payment.state.ContentState
import app.payment.state.ErrorState

class PaymentStateHandler(private val viewModel: PaymentModel) : suspend (ContentState<ConfirmPaymentResult>) -> Unit {

    /**
     * Only errors change state; loading, back press and content are ignored here.
     */
    override suspend fun invoke(state: ContentState<ConfirmPaymentResult>) {
        when (state) {
            is ErrorState -> {
                // On error the current invoice is copied into errorFlow with loyalty state 1;
                // nothing is stored if stateFlow is null.
                viewModel.errorFlow.value = viewModel.stateFlow.value?.withLoyaltyInfoState(1)
            }

            ContentState.Loading,
            ContentState.WelritecBackPressed,
            is ContentState.Content -> Unit
        }
    }
}
