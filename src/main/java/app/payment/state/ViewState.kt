/*
 * A sealed state for payment screen data, with Idle and Loading as singletons.
 */
package app.payment.state

/** The state of a payment screen's data: nothing asked, loading, loaded, or failed. */
sealed class ViewState

object Idle : ViewState()

object Loading : ViewState()
