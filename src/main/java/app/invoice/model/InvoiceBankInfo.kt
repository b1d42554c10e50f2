/*
 * Bank details used by a card: a required name plus nullable country and image.
 */
package app.invoice.model

data class InvoiceBankInfo(
    val name: String,
    val countryCode: String?,
    val countryName: String?,
    val image: String?
)
