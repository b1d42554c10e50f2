package app.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.fragmenthandler.WelritecNativeFragment
import app.invoice.payment.PaymentModel
import app.invoice.payment.PaymentStateHandler
import app.payment.state.ErrorState
import app.payment.state.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.ByCard
import payment.CardWithLoyalty

/** The invoice's screen: what is paid, the ways to pay, and a button per saved card that pays with it. */
class MainScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = (requireParentFragment() as WelritecNativeFragment).model
        val invoice = model.stateFlow.value!!
        return LinearLayout(requireContext()).apply lines@{
            orientation = LinearLayout.VERTICAL
            (listOf(invoice.title, invoice.visibleAmount) + invoice.paymentWays.map { it.type.toString() })
                .forEach { addView(TextView(context).apply { text = it }) }
            invoice.cards.forEach { card ->
                addView(Button(context).apply { text = "Оплатить картой ${card.info}"; setOnClickListener { payByCard(model, card, this@lines) } })
            }
        }
    }

    /** Pays the invoice with the card; a refusal is shown and the invoice stays to be paid. */
    @Suppress("UNCHECKED_CAST")
    private fun payByCard(model: PaymentModel, card: CardWithLoyalty, lines: LinearLayout) = lifecycleScope.launch {
        model.resources.selectedPaymentMethod.set(ByCard(card))
        // On a refusal PaymentStateHandler keeps the invoice in the model's error flow.
        val end = withContext(Dispatchers.IO) { (model.initialize() as Flow<ViewState>).onEach(PaymentStateHandler(model)).last() }
        (end as? ErrorState)?.error?.let { lines.addView(TextView(lines.context).apply { text = it.message ?: it.toString() }) }
    }
}
