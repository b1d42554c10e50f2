/*
 * Receives invoices and, depending on mode, either forwards only those whose loyalty state is
 * NEW_CARD_SELECTED or derives the loyalty screen state. On the second path it reads the selected
 * card and the enabled flag, then picks a LoyaltyState from the invoice's loyalty state and the
 * card's loyalty data. It stores that state in the presenter's screenState and emits the invoice,
 * the card and the flag upstream as a Triple.
 */
package app.loyalty.presentation

import app.payment.CloudPaymentWayType
import payment.Invoice
import app.payment.LoyaltyInfoState
import app.payment.PaymentWaysRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import loyalty.LoyaltyState

internal class LoyaltyStateCollector(
    private val upstream: FlowCollector<Any?>,
    private val presenter: LoyaltyPresenter,
    private val mode: Int,
) : FlowCollector<Invoice> {

    override suspend fun emit(invoice: Invoice) {
        // Mode 0 acts as a filter. Any other value takes the state-building path below.
        if (mode == 0) {
            // Only invoices with a newly selected card are passed on.
            if (invoice.loyaltyInfoState == LoyaltyInfoState.NEW_CARD_SELECTED) {
                upstream.emit(invoice)
            }
            return
        }

        // Reads the card that is current when each invoice arrives. It may be null.
        val selectedCard = presenter.cardsHolder.selectedCard.asStateFlow().first()

        val balance = presenter.loyaltyStateHolder.isEnabled
        val paymentMethod = invoice.loyaltyInfoState

        val paymentWayIsCardPlus = selectedCard?.paymentWay == CloudPaymentWayType.CARD_PLUS
        // Used for SHOW_PAYMENT_SCREEN and when no availability can be derived. The Card Plus text
        // is set only when the selected card pays through CARD_PLUS.
        val defaultState = LoyaltyState(
            showCardPlusInfo = paymentWayIsCardPlus,
            cardPlusTextRes = if (paymentWayIsCardPlus) {
                R.string.welritec_native_loyalty_info_after_selecting_card_plus
            } else {
                null
            },
        )

        val showActionTextOnCard = when (paymentMethod) {
            LoyaltyInfoState.ADD_NEW_CARD -> LoyaltyState(
                allowShowCardInfo = true,
            )

            LoyaltyInfoState.NEW_CARD_SELECTED -> {
                // Null when there is no card or the card is not loyalty-available. DISABLED when
                // the card has no loyalty data. Otherwise AVAILABLE for positive points and
                // NOT_AVAILABLE for zero or fewer: for example, 5 points gives AVAILABLE and 0
                // gives NOT_AVAILABLE.
                val loyaltyAvailability = selectedCard
                    ?.takeIf { it.isLoyaltyAvailable }
                    ?.let { card ->
                        val loyalty = card.loyalty
                        if (loyalty == null) {
                            PaymentWaysRequest.LoyaltyAvailability.Status.DISABLED
                        } else {
                            loyalty.points.takeIf { it.toInt() > 0 }
                                ?.let { PaymentWaysRequest.LoyaltyAvailability.Status.AVAILABLE }
                                ?: PaymentWaysRequest.LoyaltyAvailability.Status.NOT_AVAILABLE
                        }
                    }

                when (loyaltyAvailability) {
                    PaymentWaysRequest.LoyaltyAvailability.Status.AVAILABLE -> {
                        // Shows the card's visual label as action text, or an empty string if
                        // there is none, together with the enabled flag.
                        LoyaltyState(
                            allowShowActionText = true,
                            actionText = selectedCard?.loyalty?.visualLabel.orEmpty(),
                            balance = balance,
                        )
                    }

                    PaymentWaysRequest.LoyaltyAvailability.Status.DISABLED -> {
                        LoyaltyState(
                            showCardPlusInfo = true,
                            cardPlusTextRes = 2131886560,
                        )
                    }

                    PaymentWaysRequest.LoyaltyAvailability.Status.NOT_AVAILABLE -> {
                        // A CARD_PLUS card gets the Card Plus info text; any other card gets the
                        // no-more-actions text.
                        LoyaltyState(
                            showCardPlusInfo = true,
                            cardPlusTextRes = getTextResByPaymentSystem(
                                isCardPlusSystem = selectedCard?.paymentWay == CloudPaymentWayType.CARD_PLUS,
                            ),
                        )
                    }

                    null -> defaultState
                }
            }

            LoyaltyInfoState.SHOW_PAYMENT_SCREEN -> defaultState
        }

        // The state is set before the emit below, which may suspend.
        presenter.screenState.value = showActionTextOnCard

        // Has the same shape that LoyaltyPointsEmitter takes, with the enabled flag as the third
        // element.
        val data = Triple(
            first = invoice,
            second = selectedCard,
            third = balance,
        )

        upstream.emit(data)
    }

    private fun getTextResByPaymentSystem(isCardPlusSystem: Boolean): Int {
        return when (isCardPlusSystem) {
            true -> R.string.welritec_native_loyalty_info_after_selecting_card_plus
            false -> R.string.welritec_native_loyalty_action_no_more
        }
    }
}
