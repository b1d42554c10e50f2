/*
 * Clears the payment-ways list, then switches the view to loading.
 */
package welritec.paymentways

import com.sdkit.welritec.paylibnative.ui.common.view.ViewState

internal class InitialStateLoader(private val owner: AppInfo) {
    suspend fun load() {
        owner.paymentWays.value = emptyList()
        owner.viewState.emit(ViewState.Loading)
    }
}
