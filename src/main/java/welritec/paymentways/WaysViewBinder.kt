/*
 * Hands each payment-ways list to a collector that renders it in the view.
 */
package welritec.paymentways

import app.core.PaymentWaysCollector
import com.sdkit.welritec.paylibnative.ui.widgets.paymentways.PaymentWaysView

internal class WaysViewBinder(
    private val owner: AppInfo,
    private val view: PaymentWaysView,
) {

    /**
     * Suspends the caller for as long as the collection runs.
     */
    suspend fun bind() = owner.paymentWays.collect(PaymentWaysCollector(view))
}
