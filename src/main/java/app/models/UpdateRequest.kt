package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name fixes the type identifier used in polymorphic encoding, independent of this
 * package.
 */
@Serializable
@SerialName("market.ruplay.store.models.UpdateRequest")
data class UpdateRequest(
    val packageName: String,
    val versionCode: Long
) {
  // versionCode stays a required field when serialized; callers only supply the package name
  constructor(packageName: String) : this(packageName, 1L)

  companion object
}
