/*
 * Holds a list of compilation styles, and its companion supplies the list serializer built on
 * CompilationStyleSerializer.
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CompilationStylesResponse(
    val styles: List<CompilationStyle>,
) {

    companion object {
        val serializers = arrayOf<KSerializer<*>>(ListSerializer(CompilationStyleSerializer))
    }

}
