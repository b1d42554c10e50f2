/*
 * Turns payment events into effects on the owning AppInfo's flows; event types not matched here
 * are ignored.
 */
package welritec.paymentways

import com.sdkit.welritec.paylibnative.ui.common.view.ViewState
import welritec.payment.PaymentEvent

internal class EventHandler(private val owner: AppInfo) {
    suspend fun handle(e: PaymentEvent) {
        when (e) {
            is PaymentEvent.Failed -> {
                // On failure, the error goes out as an effect first, then the view returns to
                // Idle.
                owner.effects.emit(ErrorState(e.error))
                owner.viewState.emit(ViewState.Idle)
            }
            is PaymentEvent.InvoiceCreated -> owner.effects.emit(InvoiceCreatedState)
            is PaymentEvent.Started -> owner.effects.emit(StartedState)
            else -> {}
        }
    }
}
