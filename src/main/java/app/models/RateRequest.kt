/*
 * A rating sent as rate and text; applicationId is transient, so it is never serialized.
 */
package app.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RateRequest(
    @Transient val applicationId: String = "",
    val rate: Int,
    val text: String = "",
)
