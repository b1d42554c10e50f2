/*
 * A banner showcase variant, written under the type name "BANNER", with an id, order, title, image
 * parameters and a required list of apps.
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

// Баннеры
@Serializable
@SerialName("BANNER")
data class BannerShowcase(
    val id: String? = null,
    val order: Int = 0,
    val title: String? = null,
    val parameter: BannerShowcaseParams? = null,
    val apps: List<AppResponse>,
) : VariantBase() {

    override fun typeId(): Int = order

    companion object {
        /**
         * Indexed by property position: only apps, at index 4, has an explicit list serializer,
         * and the other slots are null.
         */
        val serializers = arrayOf<KSerializer<*>?>(null, null, null, null, ListSerializer(AppResponseSerializer))
    }

}
