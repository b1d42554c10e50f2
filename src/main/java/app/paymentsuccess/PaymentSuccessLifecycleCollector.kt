package app.paymentsuccess

import androidx.lifecycle.Y_2
import app.collectors.PaymentSuccessStateHandler

internal class PaymentSuccessLifecycleCollector(
    private val fragment: PaymentSuccessFragment,
) {
    /**
     * Collects view model state while the fragment's lifecycle allows, handing each state to
     * PaymentSuccessStateHandler.
     */
    public suspend fun collect() {
        Y_2.k(fragment) {
            fragment.viewModel.state.collect(PaymentSuccessStateHandler(fragment, 12))
        }
    }
}
