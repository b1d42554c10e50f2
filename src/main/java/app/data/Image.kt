/*
 * Image with id, path and order, encoded through NewsImageSerializer.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = NewsImageSerializer::class)
data class Image(
  val id: String,
  val path: String,
  val order: Int,
)
