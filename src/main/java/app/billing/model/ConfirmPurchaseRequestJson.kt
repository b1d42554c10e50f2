/*
 * Serializable request body holding one nullable developer payload string.
 */
package app.billing.model

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmPurchaseRequestJson(
    val developerPayload: String?,
)
