/*
 * Device and platform description in which every field, including the id, is a nullable string.
 */
package app.invoice.model

data class InvoiceDeviceInfo(
    val platformType: String?,
    val platformVersion: String?,
    val model: String?,
    val manufacturer: String?,
    val id: String?,
    val surface: String?,
    val surfaceVersion: String?
)
