/*
 * Loyalty record with required code, name and rate; the bonuses and image are nullable.
 */
package app.invoice.model

data class InvoiceAppliedLoyalty(
    val serviceCode: String,
    val serviceName: String,
    val changeRate: Double,
    val paymentBonus: Int?,
    val awardBonus: Int?,
    val image: String?
)
