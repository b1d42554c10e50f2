/*
 * Declares the "application" variant of the deeplink source state. It carries invoice, purchase
 * and application ids plus an optional developer payload.
 */
package payment.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("application")
data class ApplicationJson(
    val invoiceId: String,
    val purchaseId: String,
    val applicationId: String,
    val developerPayload: String?
) : DeeplinkSourceStateJson()
