/*
 * Emits an offer document link to the owner's link flow, chosen by the currently selected payment
 * way.
 */
package app.actions2

import app.coroutine.state.CoroutineScope
import welritec.paymentways.Widget

internal class OfferLinkLoader(private val owner: PaymentViewModel) {
    suspend fun CoroutineScope.run() {
        val url: String? =
            when (owner.selectedWay.flow.value) {
                Widget.TINKOFF -> "https://cards.example/img/cards_conditions.pdf"
                Widget.SBP, Widget.CARDS_TINKOFF_PAY -> "https://help.example/legal_info/offers"
                null, Widget.CARDS, Widget.T_PAY, Widget.MIR_PAY -> null
            }
        // Ways with no document, and no selection at all, emit nothing.
        url?.let { owner.linkFlow.emit(it) }
    }
}
