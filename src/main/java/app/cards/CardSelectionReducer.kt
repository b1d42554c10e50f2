package app.cards

import app.cards.items.CardSelectionItem
import payment.CardWithLoyalty as SavedCard
import payment.screen.PaymentViewState

internal class CardSelectionReducer(
	private val card: SavedCard,
	private val mode: Int
) : (Any?) -> Any? {
	// The view model is not used; this form always marks the given card as checked in the list
	constructor(viewModel: CardsViewModel, card: SavedCard) : this(card, 0)

	/**
	 * Mode 0 rebuilds the whole list, mode 1 maps one item, and any other mode sets selectedCard
	 * on a PaymentViewState.
	 */
	override fun invoke(arg: Any?): Any? = when (mode) {
		0 -> (arg as CardsViewState).copy(
			cardsItems = (arg as CardsViewState).cardsItems.asSequence().map(
				CardSelectionReducer(card, 1) as (CardSelectionItem) -> CardSelectionItem
			).toList()
		)
		1 -> (arg as CardSelectionItem).let {
			CardSelectionItem(it.card, isChecked = it.card == card)
		}
		else -> (arg as PaymentViewState).copy(selectedCard = card)
	}
}
