/*
 * Pairs BearerTokens with a UserProfile as one login result.
 */
package app.models

data class LoginResult(
    val bearerTokens: BearerTokens,
    val userProfile: UserProfile
)
