/*
 * Reads and writes a reply whose only required element, data, is a list of similar apps.
 * deserialize loops over element indices until DECODE_DONE, stores the decoded list and sets bit 0
 * of seen. It then gives both to the SimilarAppListResponse constructor, which throws a
 * missing-field error when bit 0 is clear. serialize always writes the list with the same
 * companion serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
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

@OptIn(InternalSerializationApi::class)
internal object SimilarAppListResponseSerializer : GeneratedSerializer<SimilarAppListResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "market.ruplay.store.core.data.responses.SimilarAppListResponse",
        this,
        1,
    ).apply {
        addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The descriptor derives its element descriptors from this array, so entry 0 must match
        // the data element.
        return arrayOf(SimilarAppListResponse.serializers[0])
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SimilarAppListResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = SimilarAppListResponse.serializers
        var data: List<SimilarAppResponse>? = null
        var reading = true
        // Bit 0 is set once "data" has been read.
        var seen = 0

        do {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> {
                    reading = false
                }

                0 -> {
                    // The earlier list goes in as previousValue, so a repeated data key reaches
                    // the decoder along with what was already read.
                    data = composite.decodeSerializableElement(
                        desc,
                        0,
                        serializers[0] as KSerializer<List<SimilarAppResponse>>,
                        data
                    )
                    seen = 1
                }

                else -> {
                    // Any index other than 0 throws UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        } while (reading)

        composite.endStructure(desc)
        // If data was absent, seen stays 0 and the constructor rejects it before the null list is
        // unwrapped.
        return SimilarAppListResponse(seen, data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: SimilarAppListResponse
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val dataSerializer = SimilarAppListResponse.serializers[0]
        val data = value.data
        composite.encodeSerializableElement(desc, 0, dataSerializer as KSerializer<List<SimilarAppResponse>>, data)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
