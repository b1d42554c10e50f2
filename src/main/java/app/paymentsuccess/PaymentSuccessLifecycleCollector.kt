/*
 * Passes view-model state to PaymentSuccessStateHandler only while the fragment's view is at least
 * STARTED. Collection is cancelled on stop and restarted on the next start, and collect suspends
 * until the view lifecycle is destroyed.
 */
package app.paymentsuccess

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.collectors.PaymentSuccessStateHandler

internal class PaymentSuccessLifecycleCollector(
    private val fragment: PaymentSuccessFragment,
) {
    public suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.state.collect(PaymentSuccessStateHandler(fragment))
        }
    }
}
