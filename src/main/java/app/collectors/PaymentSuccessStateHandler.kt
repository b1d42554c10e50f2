/*
 * Collects payment-success view states and writes them into the success fragment's bound views:
 * the order details, the header message and the header's weight.
 */
package app.collectors

import android.graphics.Typeface
import app.invoice.InvoiceUtils
import app.paymentsuccess.PaymentSuccessFragment
import app.paymentsuccess.PaymentSuccessViewState
import kotlinx.coroutines.flow.FlowCollector

/** Draws the payment success screen's state (the success case of app/core/PaymentStateCollector, kind 12). */
internal class PaymentSuccessStateHandler(private val f: PaymentSuccessFragment) : FlowCollector<PaymentSuccessViewState> {
    override suspend fun emit(value: PaymentSuccessViewState) {
        val s = value
        // With no invoice the state changes nothing on screen, and the last drawn values stay.
        s.invoice?.let { invoice ->
            InvoiceUtils.bindInvoice(f.binding.includeOrderInfo, f.glide, invoice, s.needToLoadBrandInfo)
            // message is a string resource id, resolved through the fragment.
            f.binding.orderNumberHeaderText.text = f.getString(s.message)
            // Keeps the current typeface family and switches only the style: bold when an
            // additional message resource is present.
            f.binding.orderNumberHeaderText.setTypeface(
                f.binding.orderNumberHeaderText.typeface,
                if (s.additionalMessage?.first != null) Typeface.BOLD else Typeface.NORMAL
            )
        }
    }
}
