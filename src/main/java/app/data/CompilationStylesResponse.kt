/*
 * Response holding the required list of compilation styles, handled by
 * CompilationStylesResponseSerializer.
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CompilationStylesResponseSerializer::class)
data class CompilationStylesResponse(
    val styles: List<CompilationResponse>
) {
    /**
     * Index 0 matches the styles property and serializes it as a list of CompilationResponse
     * items. The serializer reads this array for every call.
     */
    companion object {
        // element serializers by property index
        val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(CompilationResponseSerializer))
    }
}
