/*
 * LoadItem holding a banner's link, image and background; order defaults to zero.
 */
package app.models

data class BannerAdvertising(
    override val id: String,
    val name: String,
    val order: Int = 0,
    val link: String,
    val image: String,
    val background: String
) : LoadItem()
