/*
 * Callback ID 0 calls the view model's finish; any other ID returns Glide.with for the fragment's
 * context.
 */
package app.paymentsuccess

import com.bumptech.glide.Glide

internal class PaymentSuccessCallback(
    private val callbackId: Int,
    private val fragment: PaymentSuccessFragment,
) : Function0<Any> {
    override fun invoke(): Any = when (callbackId) {
        0 -> fragment.viewModel.finish()
        else -> Glide.with(fragment.requireContext())
    }
}
