/*
 * Builds a log message lazily for a deeplink or identifier: each instance stores a value and an
 * index. On invocation, the index picks the message template, so the text is built only when a
 * logger calls the supplier.
 */
package payment.deeplink


class DeeplinkLogSupplier(
    private val deeplink: String?,
    private val index: Int
) : () -> String {
    override fun invoke(): String {
        // Indices 0 to 16 each map to one template, and any other index falls back to the bank-app
        // template. For example, index 17 gives "openBankApp deeplink(...)". A null value prints
        // as "null".
        return when (index) {
            0 -> "makeReturnDeeplink: returnDeeplink($deeplink)"
            1 -> "openSbolPayDeeplink: payDeeplink($deeplink)"
            2 -> "encoded deeplinkDetails = $deeplink"
            3 -> "Cannot open uri == $deeplink"
            4 -> "initializeInvoice($deeplink)"
            5 -> "deletePurchase purchaseId=$deeplink"
            6 -> "getPurchaseInfo purchaseId=$deeplink"
            7 -> "getFullInvoice($deeplink)"
            8 -> "getInvoice($deeplink)"
            9 -> "getInvoice($deeplink) with status(executed)"
            10 -> "requestSmsWithVerifyCode($deeplink)"
            11 -> "verifyPhoneNumber($deeplink)"
            12 -> "webPayment.webPaymentWebView.loadUrl($deeplink)"
            13 -> "openUrl($deeplink)"
            14 -> "confirmPurchase($deeplink)"
            15 -> "deletePurchase($deeplink)"
            16 -> "getPurchaseInfo($deeplink)"
            else -> "openBankApp deeplink($deeplink)"
        }
    }
}
