/*
 * Two state flows shared by whoever holds this object: the card list starts empty, and the chosen
 * card stays null until selectCard sets it.
 */
package cards

import kotlinx.coroutines.flow.MutableStateFlow
import payment.CardWithLoyalty

/** The saved cards of the invoice being paid, and the one picked to pay with. */
class CardsHolder {
    val cards = MutableStateFlow<List<CardWithLoyalty>>(emptyList())
    val selectedCard = MutableStateFlow<CardWithLoyalty?>(null)

    fun selectCard(card: CardWithLoyalty) {
        selectedCard.value = card
    }
}
