package app.cards

import app.R
import app.base.BaseViewModel
import app.config.WelritecConfig
import cards.CardsHolder
import app.invoice.payment.PaymentModel
import app.navigation3.WelritecRouter
import app.payment.state.ErrorState
import app.paymentstate.CardPaymentMethodState
import payment.card.ui.LoyaltyStateHolder
import app.ui4.ErrorViewStateMapper
import app.ui4.ErrorViewStateMapper.toTitle as toErrorText
import app.sbolpay.SbolPayWidgetHandler
import app.screen.ScreenLabel
import com.sdkit.welritec.paylibnative.ui.routing.RoutingState
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import app.cards.items.CardSelectionItem
import payment.CardWithLoyalty
import payment.Invoice
import payment.PaymentWayType
import welritec.paymentways.PaymentWaySelector
import welritec.selection.Analytics
import payment.flow.FinishCodeReceiver

internal class CardsViewModel(
    val model: PaymentModel,
    val finishCodeReceiver: FinishCodeReceiver,
    val router: WelritecRouter,
    val sbolPayWidgetHandler: SbolPayWidgetHandler,
    val config: WelritecConfig,
    val loyaltyStateHolder: LoyaltyStateHolder,
    val analytics: Analytics,
    val paymentWaySelector: PaymentWaySelector,
    val cardsHolder: CardsHolder
) : BaseViewModel<CardsViewState>() {

    companion object {
        /**
         * The error is converted to a view state once and reused as the routing payload for the
         * error screen.
         */
        fun showPaymentError(viewModel: CardsViewModel, state: ErrorState) {
            val viewState = ErrorViewStateMapper.toViewState(state.error)
            val errorState = PaymentErrorScreenState(
                title = toErrorText(null, state.error),
                errorState = RoutingState(6, viewState),
                merchantName = null
            )
            viewModel.router.showPaymentError(errorState)
        }
    }

    init {
        // Each cards emission is handled by cardsHandlerRunnable and then handleUpdatedCards;
        // flatMapConcat finishes each inner flow before the next starts, keeping updates in order.
        val cardItems = cardsHolder.cards // a StateFlow passes on only changed values (the compiled form's distinct step)
            .flatMapConcat { cardsHandlerRunnable(it) }
            .flatMapConcat { handleUpdatedCards(it) }

        collectFlow(CardItemsFlow(cardItems, 0)) { processCards(it) }

        collectFlow(sbolPayWidgetHandler.state) { processSbolPayState(it) }

        // The SBOL Pay widget starts disabled on this screen after its state is first observed.
        sbolPayWidgetHandler.isEnabled.value = false
    }

    /**
     * Cancelling the handler's scope stops its work when the view model goes away, since that
     * scope is not tied to the view model.
     */
    override fun onCleared() {
        sbolPayWidgetHandler.scope.cancel()
    }

    /**
     * The list starts empty with the add-card button hidden and needToLoadBrandInfo set, so brand
     * info is requested on the first load.
     */
    override fun initialState(): CardsViewState = CardsViewState(
        cardsItems = emptyList(),
        addCardAndPayBtnVisible = false,
        screenLabel = ScreenLabel.SELECT_ANOTHER_PAYMENT_WAY,
        paymentState = CardPaymentMethodState.INITIAL,
        invoice = null,
        needToLoadBrandInfo = true,
        addCardAndPayButtonTextRes = R.string.welritec_native_pay_with_other_card
    )

    /** The list's items for [cards]: the one chosen to pay with is checked. */
    private fun cardsHandlerRunnable(cards: List<CardWithLoyalty>) = flowOf(cards.map { CardSelectionItem(it, it == cardsHolder.selectedCard.value) })

    /** The items with the invoice they pay, once it is loaded. */
    private fun handleUpdatedCards(items: List<CardSelectionItem>) = model.stateFlow.filterNotNull().take(1).map { items to it }

    /** The list is shown; the card to pay with has CHANGED when it is not the invoice's first card. */
    private fun processCards(cards: Pair<List<CardSelectionItem>, Invoice>) {
        updateState { it.copy(cardsItems = cards.first, invoice = cards.second, addCardAndPayBtnVisible = addCardVisible(cards.second)) }
        reduceState(if (cards.first.indexOfFirst { it.isChecked } > 0) ScreenLabelReducer.cardLabelReducer else ScreenLabelReducer.paymentWayLabelReducer)
    }

    /** Where SberPay's widget shows, it pays instead of a new card: the add-card button hides. */
    private fun processSbolPayState(shown: Boolean) = updateState { it.copy(addCardAndPayBtnVisible = addCardVisible(it.invoice, shown)) }

    /** Another card is paid through the invoice's web form (its NEW way), unless SberPay's widget shows. */
    private fun addCardVisible(invoice: Invoice?, sbolShown: Boolean = sbolPayWidgetHandler.state.value) = !sbolShown && invoice?.paymentWays.orEmpty().any { it.type == PaymentWayType.NEW }

    fun reduceState(reducer: (Any?) -> Any?) = updateState { reducer(it) as CardsViewState }

    /** A card picked in the list becomes the card to pay with. */
    suspend fun onCardSelected(card: CardWithLoyalty) = CardSaveCoroutine(card, this)
}
