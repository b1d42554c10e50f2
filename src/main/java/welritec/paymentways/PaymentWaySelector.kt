/*
 * Holds the currently chosen payment widget as observable state, starting with none.
 */
package welritec.paymentways

import kotlinx.coroutines.flow.MutableStateFlow
import welritec.selection.Analytics

internal class PaymentWaySelector(
    private val analytics: Analytics,
) {

    val selectionFlow: MutableStateFlow<Widget?> = MutableStateFlow(null)

    fun selectWay(
        selectedWay: Widget,
    ) {
        // Replaces any earlier choice; setting an equal value again does not re-emit.
        selectionFlow.value = selectedWay
    }
}
