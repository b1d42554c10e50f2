/*
 * JSON model of device and client-surface details, where every field is optional and defaults to
 * null.
 */
package invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key device_id is read into the property named id.
 */
@Serializable
internal data class InvoiceDeviceInfoJson(
    @SerialName("platform_type") val platformType: String? = null,
    @SerialName("platform_version") val platformVersion: String? = null,
    val model: String? = null,
    val manufacturer: String? = null,
    @SerialName("device_id") val id: String? = null,
    val surface: String? = null,
    @SerialName("surface_version") val surfaceVersion: String? = null,
) {
    companion object
}
