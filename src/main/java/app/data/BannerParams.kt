/*
 * Holds two optional image strings, encoded by BannerParamsSerializer, and toString labels the
 * values as Params.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = BannerParamsSerializer::class)
data class BannerParams(
  val frontImage: String? = null,
  val background: String? = null,
) {
  override fun toString(): String = "Params(frontImage=$frontImage, background=$background)"
}
