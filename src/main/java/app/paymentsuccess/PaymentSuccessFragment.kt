/*
 * Binds the success layout once the view exists, wires the finish button to PaymentSuccessCallback
 * kind 0, and starts a collector tied to the view lifecycle. It then asks the view model to
 * collect the payment state. The Glide RequestManager comes from PaymentSuccessCallback kind 1.
 */
package app.paymentsuccess

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.databinding.PaymentSuccessBinding
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.launch

/** The payment success screen: shows its state and closes the payment screens after a while or on its button. */
internal class PaymentSuccessFragment(val viewModel: PaymentSuccessViewModel) : Fragment(R.layout.paylib_native_fragment_payment_success) {
    lateinit var binding: PaymentSuccessBinding
    /**
     * Built on first use only, so the callback and the cast run once.
     */
    val glide by lazy { PaymentSuccessCallback(1, this).invoke() as RequestManager }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PaymentSuccessBinder.bind(view)
        binding.buttonFinish.setOnClickListener { PaymentSuccessCallback(0, this).invoke() }
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { PaymentSuccessLifecycleCollector(this@PaymentSuccessFragment).collect() }
        viewModel.collectPaymentState()
    }
}
