/*
 * Loyalty account details: required service code, name and change rate, with nullable balance,
 * amount limits and display text.
 */
package app.invoice.model

data class InvoiceLoyalty(
    val serviceCode: String,
    val serviceName: String,
    val changeRate: Double,
    val balance: Int?,
    val minAmount: Int?,
    val maxAmount: Int?,
    val visualAmount: String?,
    val label: String?,
    val visualLabel: String?
)
