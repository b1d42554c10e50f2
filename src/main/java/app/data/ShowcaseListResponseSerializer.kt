/*
 * Reads and writes the outer showcase list reply by delegating its only element to
 * ShowcaseListDataSerializer. childSerializers and both conversion methods name that serializer
 * directly. deserialize loops until the decoder reports DECODE_DONE, keeping the last decoded
 * data, and builds the reply only after endStructure. serialize writes data and then closes the
 * structure.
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

/**
 * Serializer for ShowcaseListResponse. It has one required element, "data", which holds a
 * ShowcaseData object.
 */
@OptIn(InternalSerializationApi::class)
internal object ShowcaseListResponseSerializer : GeneratedSerializer<ShowcaseListResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "market.ruplay.store.core.data.responses.ShowcaseListResponse",
        this,
        1,
    ).apply {
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The descriptor takes its element descriptors from this array, so index 0 must stay the
        // data serializer.
        return arrayOf(ShowcaseListDataSerializer)
    }

    override fun deserialize(decoder: Decoder): ShowcaseListResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var data: ShowcaseData? = null
        var reading = true
        // Bit 0 is set once "data" has been read.
        var seen = 0

        do {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> {
                    reading = false
                }

                0 -> {
                    // The previous data value is passed as previousValue, so a repeated data key
                    // reaches the decoder along with the earlier object.
                    data = composite.decodeSerializableElement(
                        desc,
                        0,
                        ShowcaseListDataSerializer,
                        data
                    )
                    seen = 1
                }

                else -> {
                    // Any index other than 0 or DECODE_DONE throws UnknownFieldException, because
                    // the descriptor declares only one element.
                    throw UnknownFieldException(index)
                }
            }
        } while (reading)

        composite.endStructure(desc)
        // seen is 1 only when "data" was read. A missing "data" element fails decoding.
        return ShowcaseListResponse(data ?: throw MissingFieldException("data", desc.serialName))
    }

    override fun serialize(
        encoder: Encoder,
        value: ShowcaseListResponse
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val dataSerializer = ShowcaseListDataSerializer
        // data is written without a shouldEncodeElementDefault check, which matches its required
        // flag in the descriptor.
        composite.encodeSerializableElement(desc, 0, dataSerializer, value.data)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
