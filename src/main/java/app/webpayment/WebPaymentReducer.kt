package app.webpayment

/** A step of the web payment screen's state: the next state from the current one. */
typealias WebPaymentReducer = WebPaymentViewState.() -> WebPaymentViewState
