/*
 * Single-token body, encoded by RegisterTokenRequestBodySerializer.
 */
package request

import kotlinx.serialization.Serializable

@Serializable(with = RegisterTokenRequestBodySerializer::class)
data class RegisterTokenRequestBody(
    val token: String
)
