/*
 * Makes a picked card the one to pay with. It stores the card in the cards holder and checks it in
 * the list. If the card differs from the one held before, it hides loyalty, then pops the screen.
 */
package app.cards

import payment.CardWithLoyalty as SavedCard
import kotlinx.coroutines.flow.first
import payment.CardWithLoyalty

internal suspend fun CardSaveCoroutine(
    card: SavedCard,
    viewModel: CardsViewModel
) {
    val cardWithoutLoyalty = CardWithLoyalty(
        id = card.id,
        info = card.info,
        image = card.image,
        bankName = card.bankName,
        loyaltyAvailability = card.loyaltyAvailability,
        loyalty = card.loyalty,
        paymentWay = card.paymentWay,
    )
    // This is read before selectCard runs, so it compares the picked card with the one chosen
    // earlier.
    val shouldResetLoyalty =
        viewModel.cardsHolder.selectedCard.first() != cardWithoutLoyalty
    viewModel.cardsHolder.selectCard(cardWithoutLoyalty)
    // Items whose card equals card are checked, and all the others are unchecked.
    viewModel.reduceState(CardSelectionReducer(viewModel, card))
    if (shouldResetLoyalty) {
        viewModel.loyaltyStateHolder.isShown = false // reset loyalty
    }
    viewModel.router.pop()
}
