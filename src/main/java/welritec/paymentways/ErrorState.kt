/*
 * Carries a failure's AsyncState as a payment-ways state, printed as Error.
 */
package welritec.paymentways

import welritec.common.AsyncState

internal data class ErrorState(val asyncState: AsyncState) : PaymentWaysState() {
    override fun toString(): String = "Error(asyncState=$asyncState)"
}
