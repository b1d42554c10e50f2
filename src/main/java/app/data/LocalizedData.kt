/*
 * Per-key media and whatsNew text; any field may be absent, leaving null.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class LocalizedData(
    val featureGraphic: String? = null,
    val icon: String? = null,
    val phoneScreenshots: List<String>? = null,
    val whatsNew: String? = null,
)
