/*
 * Implementations receive a single callback, with no arguments, for closing.
 */
package welritec.paymentways

/** The payment-ways widget's listener: its close button. */
internal interface PaymentWaysListener {
    fun onCloseClicked()
}
