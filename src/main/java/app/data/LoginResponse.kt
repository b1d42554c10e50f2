/*
 * Holds the three login strings; the extra constructor takes the serializer's read-field mask and
 * the nullable values it collected.
 */
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = LoginResponseSerializer::class)
data class LoginResponse(val token: String, val refreshToken: String, val username: String) {

    // Used by the serializer; all three fields are required (bits 0..2 of seen).
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, token: String?, refreshToken: String?, username: String?) : this(
        token.also {
            // Example: seen = 5 (token and username read) gives 5 and 7 = 5, so refreshToken is
            // reported missing before any !! runs.
            if (7 != (seen and 7)) {
                throwMissingFieldException(seen, 7, LoginResponseSerializer.descriptor)
            }
        }!!,
        refreshToken!!,
        username!!,
    )

    companion object
}
