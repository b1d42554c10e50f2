/*
 * Turns product events into effects on the owning AppInfo's flows; event types not matched here
 * are ignored.
 */
package welritec.paymentways

import com.sdkit.welritec.paylibnative.ui.common.view.ViewState
import welritec.product.ProductEvent

internal class ResultHandler(private val owner: AppInfo) {
    suspend fun handle(result: ProductEvent) {
        when (result) {
            is ProductEvent.Failed -> {
                // A failure emits its error effect before resetting the view to Idle.
                owner.effects.emit(ErrorState(result.error))
                owner.viewState.emit(ViewState.Idle)
            }
            is ProductEvent.InvoiceCreated -> owner.effects.emit(InvoiceCreatedState)
            is ProductEvent.Started -> owner.effects.emit(StartedState)
            else -> {}
        }
    }
}
