/*
 * Serializable request body with a required product id and three nullable fields.
 */
package app.billing.model

import kotlinx.serialization.Serializable

@Serializable
data class CreatePurchaseRequestJson(
    val productId: String,
    val orderId: String?,
    val quantity: Int?,
    val developerPayload: String?,
)
