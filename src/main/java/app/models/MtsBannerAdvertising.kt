/*
 * Same fields as MtsBanner, but as a distinct data class it never equals one.
 */
package app.models

data class MtsBannerAdvertising(
    override val id: String,
    val name: String,
    val idMTS: String,
    val order: Int = 0
) : LoadItem()
