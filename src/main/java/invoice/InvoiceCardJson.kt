/*
 * Holds one payment card from an invoice response, decoded and encoded by
 * InvoiceCardJsonSerializer. Every property except card_id defaults to null, so a payload carrying
 * only card_id still yields an instance.
 */
package invoice

import app.invoice.model.PaymentWay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = InvoiceCardJsonSerializer::class)
data class InvoiceCardJson(
    @SerialName("card_id") val id: Int,
    @SerialName("masked_pan") val maskedNumber: String? = null,
    @SerialName("payment_system") val paymentSystem: String? = null,
    @SerialName("payment_way_code") val paymentWay: PaymentWay? = null,
    val image: String? = null,
    @SerialName("bank_info") val bankInfo: AppInfo? = null,
    @SerialName("loyalty_perhaps") val loyaltyAvailability: Boolean? = null,
    val loyalty: InvoiceCardLoyaltyInfoJson? = null
)
