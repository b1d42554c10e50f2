/*
 * JSON model of user actions in which inputs, update_key and extra_params are all required, since
 * none has a default.
 */
package invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.Token

@Serializable
internal data class UserActionsJson(
    val inputs: List<Token>,
    @SerialName("update_key") val updateKey: String,
    @SerialName("extra_params") val extraParams: ExtraParamsJson,
) {
    companion object
}
