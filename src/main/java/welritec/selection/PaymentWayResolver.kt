/*
 * Maps the selector's current widget to a PaymentWay. All listed flow states share one branch, so
 * the result depends only on the selection.
 */
package welritec.selection

import payment.flow.ApplicationFailed
import payment.flow.Idle
import payment.flow.Initial
import payment.flow.ApplicationInvoiceCreated
import payment.flow.ApplicationStarted
import payment.flow.WelritecStateManager
import payment.flow.ProductFailed
import payment.flow.ProductInvoiceCreated
import payment.flow.ProductStarted
import welritec.paymentways.PaymentWaySelector
import welritec.paymentways.Widget

internal class PaymentWayResolver(
    private val welritecStateManager: WelritecStateManager,
    private val paymentWaySelector: PaymentWaySelector,
) {

    /**
     * Both whens are expressions, so a new flow state or Widget value won't compile until it is
     * listed here.
     */
    fun resolve(): PaymentWay? =
        when (welritecStateManager.state) {
            is ApplicationFailed,
            is ApplicationInvoiceCreated,
            is ApplicationStarted,
            Idle,
            Initial,
            is ProductFailed,
            is ProductInvoiceCreated,
            is ProductStarted,
            -> when (paymentWaySelector.selectionFlow.value) {
                Widget.BISTRO -> PaymentWay.BISTRO
                Widget.TINKOFF -> PaymentWay.TINKOFF
                Widget.CARD -> PaymentWay.CARD
                Widget.MOBILE -> PaymentWay.MOBILE
                Widget.SBOLPAY -> PaymentWay.SBOLPAY
                Widget.NEW -> PaymentWay.NEW
                null -> null
            }
        }
}
