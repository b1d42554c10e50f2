package app.invoice.payment

import app.payment.state.ErrorState
import app.payment.state.ViewState

class PaymentStateHandler(private val viewModel: PaymentModel) : suspend (ViewState) -> Unit {

    /**
     * Only errors change state; idle, loading and content are ignored here.
     */
    override suspend fun invoke(state: ViewState) {
        when (state) {
            is ErrorState -> {
                // On error the current invoice is copied into errorFlow with loyalty state 1;
                // nothing is stored if stateFlow is null.
                viewModel.errorFlow.value = viewModel.stateFlow.value?.withLoyaltyInfoState(1)
            }

            else -> Unit
        }
    }
}
