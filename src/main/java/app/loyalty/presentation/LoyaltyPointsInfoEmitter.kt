/*
 * Wraps an invoice's amount and currency in a pay-button state and emits it as a LoyaltyEvent on
 * the presenter's events flow.
 */
package app.loyalty.presentation

import app.invoice.payment.InvoiceInfo
import com.sdkit.welritec.paylibnative.ui.common.view.ViewState as c_2

internal class LoyaltyPointsInfoEmitter(
    private val presenter: LoyaltyPresenter,
) {

    suspend operator fun invoke(invoiceInfo: InvoiceInfo) {
        presenter.events.emit(
            LoyaltyEvent(
                c_2.PayButton(invoiceInfo.amount, invoiceInfo.currency),
            ),
        )
    }
}
