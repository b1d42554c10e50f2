/*
 * Compilation entry handled by CompilationResponseSerializer. Its strings are nullable and default
 * to null, and appsCount defaults to 0.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = CompilationResponseSerializer::class)
data class CompilationResponse(
    val id: String? = null,
    val name: String? = null,
    val miniIcon: String? = null,
    val fullIcon: String? = null,
    val color: String? = null,
    val bgType: String? = null,
    val appsCount: Int = 0
)
