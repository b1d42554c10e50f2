/*
 * Wraps the list of similar-app responses; the companion's list serializer, built from
 * SimilarAppResponseSerializer, is used by all three methods of SimilarAppListResponseSerializer.
 */
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SimilarAppListResponseSerializer::class)
data class SimilarAppListResponse(val data: List<SimilarAppResponse>) {

    // Used by the serializer; "data" is required, so bit 0 of seen must be set.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, data: List<SimilarAppResponse>?) : this(
        data.also {
            // Example: seen = 0 gives 0 and 1 = 0, so a missing-field error for data is thrown
            // before data!! runs.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, SimilarAppListResponseSerializer.descriptor)
            }
        }!!
    )

    companion object {

        val serializers: kotlin.Array<KSerializer<*>> = arrayOf(ListSerializer(SimilarAppResponseSerializer))
    }
}
