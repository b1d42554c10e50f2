/*
 * Sets paymentState on the cards view state. Mode 0 sets CHANGED, and any other mode sets INITIAL.
 */
package app.cards

import app.paymentstate.CardPaymentMethodState

class ScreenLabelReducer(private val mode: Int) : (Any?) -> Any? {
	companion object {
		@JvmField
		val cardLabelReducer: ScreenLabelReducer = ScreenLabelReducer(0)
		@JvmField
		val paymentWayLabelReducer: ScreenLabelReducer = ScreenLabelReducer(1)
	}
	/**
	 * An arg that is not a CardsViewState throws ClassCastException.
	 */
	override fun invoke(arg: Any?): Any? = when (mode) {
		0 -> (arg as CardsViewState).copy(paymentState = CardPaymentMethodState.CHANGED)
		else -> (arg as CardsViewState).copy(paymentState = CardPaymentMethodState.INITIAL)
	}
}
