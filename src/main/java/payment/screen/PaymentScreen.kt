package payment.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.payment.state.Loading
import kotlinx.coroutines.launch

/** The payment of the invoice with the way picked on its screen: it runs the payment and shows that it is under way. */
internal class PaymentScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        val text = TextView(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { text.text = if (it.paymentState == Loading) "Оплата…" else it.invoice?.visibleAmount.orEmpty() }
        }
        if (savedInstanceState == null) viewModel.startPaymentFlow(this)
        return text
    }
}
