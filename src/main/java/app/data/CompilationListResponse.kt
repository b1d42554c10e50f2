/*
 * Response that wraps a list of CompilationResponse items in a single data field.
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CompilationListResponse(
    val data: List<CompilationResponse>
) {
    /**
     * Index 0 matches the data property and decodes each element with
     * CompilationResponseSerializer.
     */
    companion object {
        // element serializers by property index
        val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(CompilationResponseSerializer))
    }
}
