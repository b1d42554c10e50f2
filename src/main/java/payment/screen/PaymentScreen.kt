/*
 * A fragment whose whole view is one text, driven by the activity-scoped payment view model. It
 * shows the amount or a paying message and opens the bank links the view model emits. Three
 * collectors follow the view lifecycle.
 */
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
import kotlinx.coroutines.flow.filterNotNull
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** The payment of the invoice with the way picked on its screen: it runs the payment and shows that it is under way. */
internal class PaymentScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, the view model outlives this fragment's view.
        val viewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        val text = TextView(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { text.text = if (it.paymentState == Loading) "Оплата…" else it.invoice?.visibleAmount.orEmpty() }
        }
        // An SBP or Tinkoff Pay payment goes on in a bank app: its link opens the banks that take it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bankUrl.filterNotNull().collect { url ->
                viewModel.bankUrl.value = null
                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) } catch (e: ActivityNotFoundException) { text.text = "Нет приложения банка для оплаты" }
            }
        }
        // A SberPay payment goes on in the SberBank app, opened by the SberPay resolver of the loading screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sbolPayDeeplink.filterNotNull().collect { link ->
                viewModel.sbolPayDeeplink.value = null
                val resolver = ViewModelProvider(requireActivity())[app.invoice.InvoiceViewModel::class.java].sbolPayDeeplinkResolver
                if (resolver.resolvePayDeeplink(link).getOrNull() != true) text.text = "Не удалось открыть СберБанк Онлайн"
            }
        }
        // After re-creation from saved state the flow isn't started again, and the collectors
        // resume showing its state.
        if (savedInstanceState == null) viewModel.startPaymentFlow(this)
        return text
    }
}
