package state

/** A state of the web payment screen (app/webpayment): loading with its message, closing or cancelling it. */
abstract class PaymentState
