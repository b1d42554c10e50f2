package payment.errors

/** A failure of a payment-server call, with the server's trace id when it gave one. */
open class ApiException(message: String?, open val traceId: String?, cause: Throwable?) : Exception(message, cause)

/** A payment refused or failed, as the server reported it. */
open class PaymentApiError(open val code: Int?, open val userMessage: String?, open val description: String?, traceId: String?) :
    ApiException(userMessage ?: description, traceId, null)

/** An invoice the server can't serve for payment. */
open class InvoiceApiError(open val code: Int?, open val userMessage: String?, open val description: String?, traceId: String?) :
    ApiException(userMessage ?: description, traceId, null)
