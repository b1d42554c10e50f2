package app.cards

import app.R
import app.base.BaseViewModel
import app.config.WelritecConfig
import app.flow2.FlowTransform
import app.holder.CardsHolder
import app.invoice.payment.PaymentModel
import app.navigation3.WelritecRouter
import app.payment.state.ErrorState
import app.paymentstate.CardPaymentMethodState
import app.saved.LoyaltyStateHolder
import app.sbolpay.SbolPayWidgetHandler
import app.screen.ScreenLabel
import com.sdkit.welritec.paylibnative.ui.routing.RoutingState
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flatMapConcat
import welritec.paymentways.PaymentWaySelector
import welritec.selection.Analytics2
import payment.flow.FinishCodeReceiver

class CardsViewModel(
    val model: PaymentModel,
    val finishCodeReceiver: FinishCodeReceiver,
    val router: WelritecRouter,
    val sbolPayWidgetHandler: SbolPayWidgetHandler,
    val config: WelritecConfig,
    val loyaltyStateHolder: LoyaltyStateHolder,
    val analytics: Analytics2,
    val paymentWaySelector: PaymentWaySelector,
    val cardsHolder: CardsHolder
) : BaseViewModel() {

    companion object {
        /**
         * The error is converted to a view state once and reused as the routing payload for the
         * error screen.
         */
        fun showPaymentError(viewModel: CardsViewModel, state: ErrorState) {
            val viewState = state.error.toViewState()
            val errorState = PaymentErrorScreenState(
                errorText = toErrorText(null, state.error),
                routingState = RoutingState(6, viewState),
                errorAction = null
            )
            viewModel.router.showPaymentError(errorState)
        }
    }

    init {
        // Each cards emission is handled by cardsHandlerRunnable and then handleUpdatedCards;
        // flatMapConcat finishes each inner flow before the next starts, keeping updates in order.
        val cardItems = FlowTransform(cardsHolder.cards, 2)
            .flatMapConcat { cardsHandlerRunnable(it) }
            .flatMapConcat { handleUpdatedCards(it) }

        observe(CardItemsFlow(cardItems, 0)) { processCards(it) }

        observe(sbolPayWidgetHandler.state) { processSbolPayState(it) }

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
}
