/*
 * Holds a user's email, nickname and status, each empty by default.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class TokenUser(
    val email: String = "",
    val nickname: String = "",
    val status: String = ""
) {
    /**
     * Prints with the label User rather than TokenUser.
     */
    override fun toString(): String = "User(email=$email, nickname=$nickname, status=$status)"
}
