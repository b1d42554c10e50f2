/*
 * JSON wrapper pairing an optional order with an optional subscription flag; absent keys decode to
 * null.
 */
package invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InvoiceOrderContainerJson(
    val order: InvoiceOrderJson? = null,
    @SerialName("is_subscription") val isSubscription: Boolean? = null,
) {
    companion object
}
