/*
 * Builds a log line only when invoked, from a kind code and a boolean; e.g. kind 1 with true gives
 * fetchInvoiceDetails() forced(true) updating.... Kinds 2, 4 and 6 share one text. Any kind not
 * listed, including negatives, uses the showTinkoffPayWidgetForcibly text.
 */
package app.invoice.payment

internal class ForcedUpdateLogMessage(
    private val value: Boolean,
    private val kind: Int,
) : () -> String {

    override fun invoke(): String {
        return when (kind) {
            0 -> "fetchAllInvoiceDetails() forced($value) updating..."
            1 -> "fetchInvoiceDetails() forced($value) updating..."
            2 -> "init isSingleWidget($value)"
            3 -> "isBistroAvailable isPaymentWaysContainsBistro($value)"
            4 -> "init isSingleWidget($value)"
            5 -> "isMobileAvailable isPaymentWaysContainsMobile($value)"
            6 -> "init isSingleWidget($value)"
            7 -> "isTinkoffAvailable isWelritecTinkoffEnabled($value)"
            8 -> "isTinkoffAvailable isPaymentWaysContainsTinkoff($value)"
            9 -> "isTinkoffAvailable isTinkoffSupported($value)"
            else -> "isTinkoffAvailable showTinkoffPayWidgetForcibly($value)"
        }
    }
}
