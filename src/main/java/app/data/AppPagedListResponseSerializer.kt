/*
 * Converts a paged app list to and from a structured format with two required elements, data and
 * meta. Both directions go through the shared descriptor. deserialize reads elements in whatever
 * order the decoder reports them, until it signals done. serialize writes data and then meta.
 * Every method takes the list serializer for data from AppPagedListResponse.serializers[0], so
 * childSerializers, deserialize and serialize all use the same one.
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
internal object AppPagedListResponseSerializer : GeneratedSerializer<AppPagedListResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "market.ruplay.store.core.data.responses.AppPagedListResponse",
        this,
        2,
    ).apply {
        // The false flag marks the element as required, and element indices follow the order of
        // these addElement calls.
        addElement("data", false)
        addElement("meta", false)
    }

    /**
     * The descriptor takes its element descriptors from this array, so entry i must describe
     * element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AppPagedListResponse.serializers[0],
            PageResponseSerializer,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AppPagedListResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var reading = true
        val serializers = AppPagedListResponse.serializers
        var data: List<AppResponse>? = null
        // Bit i is set once element i has been read.
        var seen = 0
        var meta: PageResponse? = null

        do {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> {
                    reading = false
                }

                0 -> {
                    // The value read so far is passed as previousValue, so a repeated data key
                    // reaches the decoder along with the earlier list.
                    data = composite.decodeSerializableElement(desc, 0, serializers[0] as KSerializer<List<AppResponse>>, data)
                    seen = seen or 1
                }

                1 -> {
                    meta = composite.decodeSerializableElement(desc, 1, PageResponseSerializer, meta)
                    seen = seen or 2
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        } while (reading)

        composite.endStructure(desc)
        // If data or meta never arrived, the matching local is still null and the !! throws
        // NullPointerException here.
        return AppPagedListResponse(data!!, meta!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: AppPagedListResponse
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val dataSerializer = AppPagedListResponse.serializers[0]
        val data = value.data
        composite.encodeSerializableElement(desc, 0, dataSerializer as KSerializer<List<AppResponse>>, data)
        composite.encodeSerializableElement(desc, 1, PageResponseSerializer, value.meta)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
