/*
 * Groups the email, password and nickname given to register an account.
 */
package app.models

data class RegisterRequest(val email: String, val password: String, val nickname: String)
