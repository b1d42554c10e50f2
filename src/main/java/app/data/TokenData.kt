/*
 * Holds an access token and a refresh token; toString prints both under the label "Data".
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class TokenData(
    val token: String,
    val refreshToken: String
) {
    override fun toString(): String = "Data(token=$token, refreshToken=$refreshToken)"
}
