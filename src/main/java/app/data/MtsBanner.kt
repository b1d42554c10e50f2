/*
 * Banner whose typeId returns its order; serialized by MtsBannerSerializer, which writes order
 * only when non-zero.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = MtsBannerSerializer::class)
data class MtsBanner(
    val id: String? = null,
    val order: Int = 0,
    val idMTS: String? = null,
    val title: String? = null,
) : VariantBase() {

    override fun typeId(): Int = order

}
