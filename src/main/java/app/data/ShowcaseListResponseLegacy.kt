/*
 * Holds a list of VariantTwoBase showcases; the companion's entry 0 is that list's serializer,
 * used by ShowcaseListResponseLegacySerializer.
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class ShowcaseListResponseLegacy(
    val showcases: List<VariantTwoBase>
) {
    companion object {
        @JvmField
        val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(VariantTwoBase.Companion.serializer()))
    }
}
