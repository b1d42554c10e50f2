/*
 * Optional front image and background strings for a banner, both null when absent.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class BannerShowcaseParams(
    val frontImage: String? = null,
    val background: String? = null,
) {

    override fun toString(): String = "Params(frontImage=$frontImage, background=$background)"

    companion object

}
