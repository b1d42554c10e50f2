/*
 * Wraps ShowcaseData under a single data key for plugin serialization.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class ShowcaseListResponse(
    val data: ShowcaseData
)
