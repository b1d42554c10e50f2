package app.cards

import app.saved.SavedCard
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import payment.CardWithLoyalty

suspend fun CardSaveCoroutine(
    card: SavedCard,
    viewModel: CardsViewModel
) {
    val cardWithoutLoyalty = CardWithLoyalty(
        saveId = card.saveId,
        info = card.powerTranslated,
        image = card.image,
        bankName = card.bankName,
        loyaltyAvailability = card.loyaltyAvailability,
        loyalty = card.loyalty,
    )
    // Compare before assigning, because after the assignment below the flow would already hold the
    // new card.
    val shouldResetLoyalty =
        viewModel.cardsHolder.selectedCardFlow.asStateFlow().first() != cardWithoutLoyalty
    // The holder is updated before the list reducer runs and the screen is popped, so both see the
    // new selection.
    viewModel.cardsHolder.selectedCard = cardWithoutLoyalty
    viewModel.reduceState(CardSelectionReducer(viewModel, card))
    // Loyalty is hidden only when the selection really changed, so re-picking the current card
    // keeps it.
    if (shouldResetLoyalty) {
        viewModel.loyaltyStateHolder.isShown = false // reset loyalty
    }
    viewModel.router.pop()
}
