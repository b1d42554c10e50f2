/*
 * Builds the payment result view in code. It renders the shared view model's state into two text
 * views and starts the payment check each time the view is created.
 */
package app.flow4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Waits for the payment's result after the bank's app or the SMS code: the invoice, the server's message, and the check (DeeplinkResultViewModel). */
internal class DeeplinkResultFragment : Fragment() {
    /**
     * Scoped to the activity, so the state outlives this fragment and is shared with anything else
     * asking the activity's provider for it.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity())[DeeplinkResultViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val invoice = TextView(requireContext())
        val message = TextView(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // Both coroutines run in the view's lifecycle scope and stop when the view is
            // destroyed. A missing title or amount is skipped, so the invoice view shows one line,
            // two lines or nothing.
            viewModel.state.collect { s ->
                invoice.text = listOfNotNull(s.invoice?.title, s.invoice?.visibleAmount).joinToString("\n")
                message.text = s.userMessage ?: "Проверяем оплату"
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.checkPaymentState() }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(invoice)
            addView(message)
            addView(Button(context).apply { text = "Закрыть"; setOnClickListener { DeeplinkResultFragmentAction(this@DeeplinkResultFragment, 0).invoke() } })
        }
    }
}
