/*
 * A named list of compilation strings, serialized as a VariantTwoBase subtype.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class CompilationsShowcase2(
    val name: String, val compilations: List<String>
) : VariantTwoBase()
