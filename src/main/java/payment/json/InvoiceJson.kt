/*
 * Declares the "invoice" source-state variant, which carries only an invoice id.
 */
package payment.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("invoice")
data class InvoiceJson(val invoiceId: String) : DeeplinkSourceStateJson()
