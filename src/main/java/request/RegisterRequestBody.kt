/*
 * Email, password and nickname body, encoded by RegisterRequestBodySerializer.
 */
package request

import kotlinx.serialization.Serializable

@Serializable(with = RegisterRequestBodySerializer::class)
data class RegisterRequestBody(
    val email: String,
    val password: String,
    val nickname: String
)
