/*
 * Wraps the list of showcase variants; its toString labels it Data.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class ShowcaseData(
    val showcases: List<VariantBase>
) {
    override fun toString(): String = "Data(showcases=$showcases)"
}
