/*
 * Holds the shared state of the loyalty screen: the payment model, the router, the selection and
 * card holders, and the flows that the other loyalty classes read and write. Emitters push
 * LoyaltyEvent values into events, and LoyaltyStateCollector writes the computed LoyaltyState into
 * screenState. Closing the screen routes back to the payment screen.
 */
package app.loyalty.presentation

import app.invoice.payment.PaymentModel
import app.navigation3.WelritecRouter
import payment.PaymentWayType as PaymentType
import payment.PaymentWay
import app.tables.LoyaltyStateMapper
import cards.CardsHolder
import app.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import loyalty.LoyaltyState
import payment.card.ui.LoyaltyStateHolder
import payment.Loyalty as LoyaltyInfo
import kotlinx.coroutines.flow.filterNotNull
import welritec.paymentways.PaymentWaySelector
import welritec.paymentways.PaymentWaysListener
import welritec.selection.Analytics

internal class LoyaltyPresenter(
    val model: PaymentModel,
    val router: WelritecRouter,
    val analytics: Analytics,
    coroutineDispatchers: CoroutineDispatchers,
    val loyaltyStateMapper: LoyaltyStateMapper,
    val paymentWaySelector: PaymentWaySelector,
    val loyaltyStateHolder: LoyaltyStateHolder,
    val cardsHolder: CardsHolder,
) : PaymentWaysListener {

    val presenterScope: CoroutineScope = CoroutineScope(
        Job() + Dispatchers.Default,
    )

    /**
     * Created with no replay. An emit suspends until the current subscribers take the event, and
     * the event is lost if none are collecting.
     */
    val events: MutableSharedFlow<LoyaltyEvent> = MutableSharedFlow()

    val loyaltyInfo: MutableStateFlow<LoyaltyInfo?> = MutableStateFlow(null)
    val selectedWay: MutableStateFlow<PaymentWay?> = MutableStateFlow(null)

    val screenState: MutableStateFlow<LoyaltyState?> = MutableStateFlow(null)

    /**
     * Suspends until the model holds its first non-null invoice. Returns true only if a CARD
     * payment way exists and the invoice has at least one card, so an empty way list gives false.
     */
    suspend fun hasCardOption(): Boolean {
        val invoice = model.stateFlow.filterNotNull()
            .first()

        return invoice.paymentWays.any { way ->
            way.type == PaymentType.CARD && invoice.cards.isNotEmpty()
        }
    }

    override fun onCloseClicked() {
        router.pushPaymentScreen()
    }
}
