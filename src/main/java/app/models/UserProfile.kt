/*
 * Holds the user's email, nickname and whether that email has been verified.
 */
package app.models

data class UserProfile(
    val email: String,
    val nickname: String,
    val hasVerifiedEmail: Boolean
) {
    companion object {
        /**
         * Placeholder profile with blank strings and an unverified email, for when no real profile
         * is available.
         */
        val EMPTY = UserProfile(
            email = "",
            nickname = "",
            hasVerifiedEmail = false
        )
    }
}
