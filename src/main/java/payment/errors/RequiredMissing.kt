package payment.errors

/** The server's answer lacks a value the payment needs (e.g. the web payment form's URL). */
object RequiredMissing : ApiException("A required value is missing in the payment server's answer", null, null)
