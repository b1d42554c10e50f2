/*
 * View state that pairs the current payment state with an optional action link.
 */
package app.webpayment

import state.PaymentState

data class WebPaymentViewState(
    val webPaymentState: PaymentState,
    val actionLink: String?,
) {

  companion object {

    /**
     * Because this extension is declared inside the companion, callers import it through
     * Companion. It returns a new view state with the given payment state and the same action
     * link, just as copy(webPaymentState = ...) would.
     */
    fun WebPaymentViewState.withState(
        webPaymentState: PaymentState
    ): WebPaymentViewState {
      return WebPaymentViewState(
          webPaymentState = webPaymentState,
          actionLink = this.actionLink
      )
    }

  }

}
