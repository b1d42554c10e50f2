/*
 * Pushes a loyalty event's view state onto the owner's view-state flow.
 */
package welritec.paymentways

import app.loyalty.presentation.LoyaltyEvent

internal class PayloadForwarder(private val owner: AppInfo) {
    suspend fun forward(payload: LoyaltyEvent) {
        owner.viewState.emit(payload.viewState)
    }
}
