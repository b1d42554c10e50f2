package purchase

/** How a followed payment ended. */
enum class PaymentStatus { SUCCESS, CANCEL, ERROR, TIMEOUT }

/** The payment server's word on a followed payment: its [status], the message for the user and the request's trace id. */
data class PurchaseStatePayload(val status: PaymentStatus, val userMessage: String?, val traceId: String?)
