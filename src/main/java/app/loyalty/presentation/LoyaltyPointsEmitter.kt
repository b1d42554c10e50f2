/*
 * Turns an invoice, the selected card and a balance flag into a pay-button state and emits it as a
 * LoyaltyEvent on the presenter's events flow.
 */
package app.loyalty.presentation

import payment.CardWithLoyalty
import payment.Invoice
import com.sdkit.welritec.paylibnative.ui.common.view.ViewState as c_2
import mapping.toInvoiceInfo

internal class LoyaltyPointsEmitter(
    private val presenter: LoyaltyPresenter,
) {

    suspend operator fun invoke(data: Triple<Invoice, CardWithLoyalty?, Boolean>) {
        val (invoice, selectedCard, balance) = data

        // When the flag is true, the button shows the card's loyalty action label. Otherwise it
        // shows the invoice amount and currency.
        val loyaltyText = when (balance) {
            true -> {
                // This branch needs a non-null card, because the card is dereferenced with !!. A
                // missing loyalty label becomes an empty string.
                c_2.PayButton(
                    selectedCard!!.loyalty?.actionLabel.orEmpty(),
                    "",
                )
            }

            false -> {
                val invoiceInfo = invoice.toInvoiceInfo(true)

                c_2.PayButton(
                    invoiceInfo.amount,
                    invoiceInfo.currency,
                )
            }
        }

        presenter.events.emit(LoyaltyEvent(loyaltyText))
    }
}
