/*
 * A serializable record pairing a name with a list of strings, extending VariantTwoBase.
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class AppsShowcase(
    val name: String,
    val apps: List<String>
) : VariantTwoBase() {
    companion object {
        /**
         * Slots align with element indices: name needs no entry, and slot 1 holds the list
         * serializer that AppsShowcaseSerializer reads.
         */
        val fieldSerializers: Array<out KSerializer<*>?> = arrayOf(null, ListSerializer(String.serializer()))
    }
}
