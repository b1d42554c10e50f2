/*
 * A reducer that replaces the current payment state with the close action and keeps the existing
 * action link.
 */
package app.webpayment

import app.webpayment.WebPaymentViewState.Companion.withState

val LoadingReducer: WebPaymentReducer = {
  withState(WebPaymentCloseAction.INSTANCE)
}
