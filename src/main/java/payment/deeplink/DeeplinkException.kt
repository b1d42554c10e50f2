package payment.deeplink

/** Opening a bank's deeplink failed. */
class DeeplinkException(cause: Throwable) : Exception(cause.message, cause)
