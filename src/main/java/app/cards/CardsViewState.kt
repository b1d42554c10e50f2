/*
 * Holds what the card selection screen shows: the card list, the add-card-and-pay button's
 * visibility and text resource, the label, the payment state and the invoice, which is null until
 * loaded.
 */
package app.cards

import androidx.annotation.StringRes
import app.cards.items.CardSelectionItem
import payment.Invoice as InvoiceInfo
import app.paymentmethod.PaymentMethodState
import app.screen.ScreenLabel

data class CardsViewState(
    val cardsItems: List<CardSelectionItem>,
    val addCardAndPayBtnVisible: Boolean,
    val screenLabel: ScreenLabel,
    val paymentState: PaymentMethodState,
    val invoice: InvoiceInfo?,
    val needToLoadBrandInfo: Boolean,
    @StringRes val addCardAndPayButtonTextRes: Int
)
