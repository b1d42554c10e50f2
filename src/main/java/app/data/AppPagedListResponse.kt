/*
 * Pairs a page of app entries with its page metadata; meta is encoded through
 * PageResponseSerializer.
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class AppPagedListResponse(
    val data: List<AppResponse>,
    val meta: @Serializable(with = PageResponseSerializer::class) PageResponse
) {
    /**
     * Holds a serializer only for index 0, the data list; meta has no entry.
     */
    companion object {
        // element serializers by property index
        val serializers: Array<KSerializer<*>> = arrayOf(ListSerializer(AppResponseSerializer))
    }
}
