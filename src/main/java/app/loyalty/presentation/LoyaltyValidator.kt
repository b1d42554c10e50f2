/*
 * Accepts a payment state event through invoke and returns without acting on it.
 */
package app.loyalty.presentation

import paymentstate.PaymentStateEvent

internal class LoyaltyValidator(
    private val presenter: LoyaltyPresenter,
) {

    suspend operator fun invoke(paymentStateEvent: PaymentStateEvent) {
    }
}
