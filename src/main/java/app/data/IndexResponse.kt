/*
 * Holds an optional app list and a map from string keys to ProductVersion lists, both null by
 * default; the companion keeps matching serializers, with map values using ApkSerializer.
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class IndexResponse(
    val apps: List<App>? = null,
    val packages: Map<String, List<ProductVersion>>? = null
) {
    companion object {
        val serializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(App.serializer()),
            MapSerializer(String.serializer(), ListSerializer(ApkSerializer))
        )
    }
}
