/*
 * Wraps an optional TokenData under "data", which defaults to null when absent.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class RenewTokenResponse(
    val data: TokenData? = null,
)
