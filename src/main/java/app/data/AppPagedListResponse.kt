package app.data

import kotlinx.serialization.Serializable

/**
 * Paged wrapper: the data list must be present, and meta must be present too.
 */
@Serializable
data class AppPagedListResponse(
    val data: List<AppResponse>,
    val meta: @Serializable(with = PageResponseSerializer::class) PageResponse
)
