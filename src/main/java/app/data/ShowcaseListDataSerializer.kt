/*
 * Reads and writes the inner data object of a showcase list reply, which holds one required
 * element: a list of showcases. All three methods take the list serializer from
 * ShowcaseListResponse.Data.serializers[0], so the element's schema is defined in one place.
 * deserialize collects the list and a one-bit seen mask and passes both to the Data constructor.
 * serialize writes the list unconditionally.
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
internal object ShowcaseListDataSerializer : GeneratedSerializer<ShowcaseListResponse.Data> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "market.ruplay.store.core.data.responses.ShowcaseListResponse.Data",
        this,
        1,
    ).apply {
        // This required element sits at index 0, matching the single when branch and bit 0 of
        // seen.
        addElement("showcases", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The descriptor takes its element descriptor from this entry, so it must stay the list
        // serializer used below.
        return arrayOf(ShowcaseListResponse.Data.serializers[0])
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ShowcaseListResponse.Data {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = ShowcaseListResponse.Data.serializers
        var showcases: List<Showcase>? = null
        var reading = true
        // Bit 0 is set once "showcases" has been read.
        var seen = 0

        do {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> {
                    reading = false
                }

                0 -> {
                    // The earlier list is passed as previousValue, so a repeated showcases key
                    // reaches the decoder together with what was already read.
                    showcases = composite.decodeSerializableElement(desc, 0, serializers[0] as KSerializer<List<Showcase>>, showcases)
                    // With only one element, assigning 1 gives the same mask as or-ing in bit 0.
                    seen = 1
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        } while (reading)

        composite.endStructure(desc)
        // If showcases never arrived, seen is 0 and showcases is null when they are passed to the
        // constructor.
        return ShowcaseListResponse.Data(seen, showcases)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: ShowcaseListResponse.Data
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val showcasesSerializer = ShowcaseListResponse.Data.serializers[0]
        val showcases = value.showcases
        composite.encodeSerializableElement(desc, 0, showcasesSerializer as KSerializer<List<Showcase>>, showcases)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
