/*
 * Builds an error log line lazily from a throwable's message. Index 0 uses the return-deeplink
 * prefix, and any other index uses the pay-deeplink prefix.
 */
package payment.deeplink

class ErrorLogSupplier(
    private val error: Throwable,
    private val index: Int
) : () -> String {
    override fun invoke(): String {
        return when (index) {
            0 -> "makeReturnDeeplink: ${error.message}"
            else -> "openSbolPayDeeplink: ${error.message}"
        }
    }
}
