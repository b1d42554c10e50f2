/*
 * Converts a NewsDetailsResponse, which holds one required NewsData element named data, to and
 * from a structured format. The nested value is handed to NewsDataSerializer. serialize always
 * writes the element, and deserialize reads indices until DECODE_DONE and refuses input that never
 * supplied data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NewsDetailsResponseSerializer : GeneratedSerializer<NewsDetailsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "market.ruplay.store.core.data.responses.NewsDetailsResponse",
            this,
            1,
        ).apply {
            addElement("data", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: NewsDetailsResponse) {
        val output = encoder.beginStructure(descriptor)
        // No default check here: the only element is required and non-null, so it is written every
        // time.
        output.encodeSerializableElement(descriptor, 0, NewsDataSerializer, value.data)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NewsDetailsResponse {
        val input = decoder.beginStructure(descriptor)
        var data: NewsData? = null
        var shouldDecode = true
        while (shouldDecode) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                // Uses the non-null decode, so data can only stay null when the key never appears.
                0 -> data = input.decodeSerializableElement(descriptor, 0, NewsDataSerializer, data)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Thrown after endStructure, so a body without a data key fails only once the whole object
        // has been read.
        if (data == null) throw MissingFieldException("data", descriptor.serialName)
        return NewsDetailsResponse(data)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(NewsDataSerializer)
    }
}
