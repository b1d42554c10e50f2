/*
 * Wraps a single AppData under the required "data" key.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class AppDetailsResponse(
    val data: AppData
)
