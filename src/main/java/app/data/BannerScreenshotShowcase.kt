/*
 * Serializable showcase variant named BANNER_SCREENSHOT in serial form; every field has a default,
 * so any key may be absent.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("BANNER_SCREENSHOT")
data class BannerScreenshotShowcase(
    val id: String? = null,
    val order: Int = 0,
    val title: String? = null,
    val apps: List<AppResponse>? = null,
) : VariantBase() {
    /**
     * The type id is the order value, so it is 0 when order is not given.
     */
    override fun typeId(): Int = order
}
