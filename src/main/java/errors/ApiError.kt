package errors

/** The error block of a payment-server answer; code 0 means no error. */
data class ApiError(val code: Int?, val userMessage: String?, val description: String?)
