/*
 * Request body for the payment token call, with both fields serialized under their own names.
 */
package serialization2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentTokenRequest(@SerialName("appId") val appId: String, @SerialName("certHash") val certHash: String) {
    companion object {}
}
