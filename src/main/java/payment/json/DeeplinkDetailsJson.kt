/*
 * Holds one deeplink's details: a nullable source state under the JSON key "source_state" and a
 * required payment type under "deeplink_payment_type".
 */
package payment.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.sdkit.welritec.paylibdomain.impl.deeplink.entity.DeeplinkDetailsJson")
data class DeeplinkDetailsJson(
    @SerialName("source_state")
    val sourceState: DeeplinkSourceStateJson?,
    @SerialName("deeplink_payment_type")
    val deeplinkPaymentType: DeeplinkPaymentTypeJson
)
