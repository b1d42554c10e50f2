/*
 * Pairs an email with a password for a login request.
 */
package app.models

data class LoginRequest(
    val email: String,
    val password: String
)
