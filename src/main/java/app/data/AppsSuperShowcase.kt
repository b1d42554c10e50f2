/*
 * Describes a showcase section with display fields and nested apps; every property has a default,
 * so any may be absent in input.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class AppsSuperShowcase(
    val id: String? = null,
    val order: Int = 0,
    val title: String? = null,
    val parentId: String? = null,
    val image: String? = null,
    val icon: String? = null,
    val iconFullShape: String? = null,
    val buttonColor: String? = null,
    val description: String? = null,
    val apps: List<AppResponse>? = null
) : VariantBase() {
    /**
     * The type id is the order value itself.
     */
    override fun typeId(): Int {
        return order
    }
}
