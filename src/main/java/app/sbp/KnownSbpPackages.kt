/*
 * Serializable list of package names, read from a JSON "packages" array.
 */
package app.sbp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class KnownSbpPackages(
    @SerialName("packages") val packages: List<String>,
)
