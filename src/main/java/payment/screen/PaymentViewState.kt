/*
 * Immutable snapshot of the payment screen: current payment state, invoice, saved cards with their
 * selection, and flags for the cards section and brand info loading.
 */
package payment.screen

import com.sdkit.welritec.paylibnative.ui.common.view.ViewState as c_2
import payment.Invoice as InvoiceInfo
import app.payment.state.ViewState as PaymentState
import payment.CardWithLoyalty as SavedCard

internal data class PaymentViewState(
    val paymentState: PaymentState,
    val cards: List<SavedCard>,
    val invoice: InvoiceInfo?,
    val showCards: Boolean,
    val selectedCard: SavedCard?,
    val actionButtonStyle: c_2,
    val needToLoadBrandInfo: Boolean,
    val loadingUserMessage: String?,
)
