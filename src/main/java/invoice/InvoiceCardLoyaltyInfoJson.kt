/*
 * Carries loyalty details for a card, nested under the loyalty key of InvoiceCardJson and handled
 * by the plugin-generated serializer. Every field is nullable with a null default, so any subset
 * of keys decodes.
 */
package invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceCardLoyaltyInfoJson(
    @SerialName("service_code") val serviceCode: String? = null,
    @SerialName("service_name") val serviceName: String? = null,
    @SerialName("change_rate") val changeRate: Double? = null,
    @SerialName("balance") val balance: Int? = null,
    @SerialName("min_amount") val minAmount: Int? = null,
    @SerialName("max_amount") val maxAmount: Int? = null,
    @SerialName("visual_amount") val visualAmount: String? = null,
    @SerialName("action") val action: String? = null,
    @SerialName("visual_label") val visualLabel: String? = null
)
