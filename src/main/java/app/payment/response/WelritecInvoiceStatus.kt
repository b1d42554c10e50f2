package app.payment.response

/** The status of an invoice on the payment server. */
enum class WelritecInvoiceStatus { NEW, IN_PROCESS, WAITING_FOR_CAPTURE, SUCCESS, CANCELLED, REVERSED, REFUNDED }

/** The payment was called off: cancelled, reversed or refunded. */
fun WelritecInvoiceStatus?.isPaymentCancelled() =
    this == WelritecInvoiceStatus.CANCELLED || this == WelritecInvoiceStatus.REVERSED || this == WelritecInvoiceStatus.REFUNDED
