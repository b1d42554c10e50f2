/*
 * One showcase section of apps, tagged APPLICATION in the section list.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A showcase section listing apps; every field may be absent. */
@Serializable
@SerialName("APPLICATION")
data class ApplicationSection(
    val id: String? = null,
    val order: Int = 0,
    val title: String? = null,
    val apps: List<AppResponse>? = null,
) : VariantBase() {
    /**
     * Reports order as its typeId, which is 0 when absent.
     */
    override fun typeId(): Int = order
}
