/*
 * Emits a pay-button state, built from the fixed text and an empty second field, as a LoyaltyEvent
 * on the presenter's events flow. The scope passed in is not used.
 */
package app.loyalty.presentation

import com.sdkit.welritec.paylibnative.ui.common.view.ViewState as c_2
import kotlinx.coroutines.CoroutineScope

internal class LoyaltyTextEmitter(
    private val presenter: LoyaltyPresenter,
    private val text: String,
) {

    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
    ) {
        presenter.events.emit(
            LoyaltyEvent(c_2.PayButton(text, "")),
        )
    }
}
