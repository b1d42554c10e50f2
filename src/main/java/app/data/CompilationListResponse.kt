package app.data

import kotlinx.serialization.Serializable

/**
 * Wrapper whose only element is the list under "data"; an empty list decodes as empty.
 */
@Serializable
data class CompilationListResponse(
    val data: List<CompilationResponse>
)
