/*
 * Converts NewsResponse to and from any kotlinx.serialization format through one non-optional
 * element, data, which is a list of NewsData. Both directions use the list serializer at entry 0
 * of NewsResponse.serializers. Decoding loops until the decoder reports DECODE_DONE and then
 * builds the response, and encoding always writes the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NewsResponseSerializer : GeneratedSerializer<NewsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.NewsResponse", this, 1).apply {
            addElement("data", false)
        }

    /**
     * The only child serializer is the same list serializer that handles element 0.
     */
    override fun childSerializers() = arrayOf(NewsResponse.serializers[0])

    override fun deserialize(decoder: Decoder): NewsResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = NewsResponse.serializers
        var data: List<NewsData>? = null
        var flag = true
        var index = 0

        while (flag) {
            val elemIdx = input.decodeElementIndex(desc)
            when (elemIdx) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // Index 0 is the only one accepted; any other index ends decoding with
                    // UnknownFieldException.
                    data = input.decodeSerializableElement(desc, 0, serializers[0], data) as List<NewsData>?
                    index = index or 1
                }
                else -> throw UnknownFieldException(elemIdx)
            }
        }

        input.endStructure(desc)
        // Without a data key the local stays null, and data!! throws NullPointerException.
        return NewsResponse(data!!)
    }

    override fun serialize(encoder: Encoder, value: NewsResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // The cast gives the stored serializer the List<NewsData> type that
        // encodeSerializableElement needs.
        val serializer = NewsResponse.serializers[0] as KSerializer<List<NewsData>>

        output.encodeSerializableElement(desc, 0, serializer, value.data)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
