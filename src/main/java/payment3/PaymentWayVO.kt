/*
 * Pairs a Widget with whether it is currently selected.
 */
package payment3

import welritec.paymentways.Widget

data class PaymentWayVO(val widget: Widget, val selected: Boolean)
