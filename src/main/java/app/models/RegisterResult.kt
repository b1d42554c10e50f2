/*
 * Pairs the bearer tokens with the user profile from registration.
 */
package app.models

data class RegisterResult(val bearerTokens: BearerTokens, val userProfile: UserProfile)
