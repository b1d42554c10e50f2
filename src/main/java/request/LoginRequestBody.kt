/*
 * Username and password body, encoded by LoginRequestBodySerializer.
 */
package request

import kotlinx.serialization.Serializable

@Serializable(with = LoginRequestBodySerializer::class)
data class LoginRequestBody(
    val username: String,
    val password: String
)
