/*
 * One showcase section of compilations, decoded when the section's type is CATEGORY.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A showcase section listing compilations (categories); every field may be absent. */
@Serializable
@SerialName("CATEGORY")
data class CompilationsShowcase(
    val id: String? = null,
    val order: Int = 0,
    val title: String? = null,
    val compilations: List<CompilationResponse>? = null,
) : VariantBase() {
    /**
     * typeId is the section's order, which defaults to 0 when absent.
     */
    override fun typeId(): Int = order
}
