package app.cards.items

import payment.CardWithLoyalty

/** A saved card in the card list, checked when it is the card chosen to pay with. */
data class CardSelectionItem(val card: CardWithLoyalty, val isChecked: Boolean)
