/*
 * Passes a non-null description, an optional traceId and an optional cause straight to
 * ApiException.
 */
package payment.errors

class WrappedException(
    description: String,
    traceId: String?,
    cause: Throwable?
) : ApiException(description, traceId, cause)
