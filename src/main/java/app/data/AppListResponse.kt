/*
 * Wraps a list of app responses; the companion keeps a list serializer built from
 * AppResponseSerializer.
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class AppListResponse(val data: List<AppResponse>) {

    companion object {

        val serializers: kotlin.Array<KSerializer<*>> = arrayOf(ListSerializer(AppResponseSerializer))
    }
}
