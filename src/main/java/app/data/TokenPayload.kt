/*
 * Holds a TokenUser and a Long exp, each defaulting when the input omits it.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class TokenPayload(
  val user: TokenUser = TokenUser(),
  val exp: Long = 0L,
)
