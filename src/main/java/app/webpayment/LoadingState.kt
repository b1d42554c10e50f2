/*
 * A payment state for loading that carries an optional message for the user.
 */
package app.webpayment

import state.PaymentState

data class LoadingState(val userMessage: String?) : PaymentState() {

  /**
   * The custom toString labels the value as Loading instead of LoadingState.
   */
  override fun toString(): String = "Loading(userMessage=$userMessage)"
}
