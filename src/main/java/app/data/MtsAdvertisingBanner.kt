/*
 * Serializable banner whose typeId is its order, so equal orders share a type id.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class MtsAdvertisingBanner(
    val id: String? = null,
    val order: Int = 0,
    val idMTS: String? = null,
    val title: String? = null,
) : VariantBase() {

    override fun typeId(): Int = order

}
