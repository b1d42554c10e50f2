/*
 * Carries an application purchase's ids and optional developer payload as a source state, printed
 * under the shorter name Application.
 */
package payment.deeplink2

import sources.PaymentMethodState

data class ApplicationDetails(
    val applicationId: String,
    val invoiceId: String,
    val purchaseId: String,
    val developerPayload: String?,
) : PaymentMethodState() {
    override fun toString(): String =
        "Application(applicationId=$applicationId, invoiceId=$invoiceId, purchaseId=$purchaseId, developerPayload=$developerPayload)"
}
