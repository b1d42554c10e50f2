/*
 * Converts ReviewsResponse to and from a two-element structure holding a list of Review under
 * "data" and a PageResponse under "meta". The list serializer comes from
 * ReviewsResponse.serializers slot 0 and the page serializer is PageResponseSerializer, and
 * childSerializers, deserialize and serialize use them identically. Decoding keeps no presence
 * mask and relies on the final non-null assertions instead.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReviewsResponseSerializer : GeneratedSerializer<ReviewsResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.ReviewsResponse", this, 2).apply {
        addElement("data", false)
        addElement("meta", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val s = ReviewsResponse.serializers
        // s[0]!! throws if slot 0 of ReviewsResponse.serializers is null.
        return arrayOf(s[0]!!, PageResponseSerializer)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun deserialize(decoder: Decoder): ReviewsResponse {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        val s = ReviewsResponse.serializers
        var data: List<Review>? = null
        var meta: PageResponse? = null
        loop@ while (true) {
            val i = c.decodeElementIndex(desc)
            when (i) {
                0 -> data = c.decodeSerializableElement(desc, 0, s[0] as KSerializer<List<Review>>, data)
                1 -> meta = c.decodeSerializableElement(desc, 1, PageResponseSerializer, meta)
                -1 -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(desc)
        // If either element was absent from the input, the matching !! throws NullPointerException
        // here, after endStructure has already run.
        return ReviewsResponse(data!!, meta!!)
    }
    override fun serialize(encoder: Encoder, value: ReviewsResponse) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        // Both elements are always written, data first, matching their descriptor indices.
        c.encodeSerializableElement(desc, 0, ReviewsResponse.serializers[0] as KSerializer<List<Review>>, value.data)
        c.encodeSerializableElement(desc, 1, PageResponseSerializer, value.meta)
        c.endStructure(desc)
    }
}
