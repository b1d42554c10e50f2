/*
 * Converts ShowcaseListResponseLegacy to and from any kotlinx.serialization format through one
 * element, showcases, a list of VariantTwoBase. Both directions use entry 0 of
 * ShowcaseListResponseLegacy.serializers. Decoding records in a bit mask whether showcases was
 * read. After closing the structure, it rejects input lacking showcases through
 * throwMissingFieldException before it builds the object. Encoding always writes the list.
 */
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
import kotlinx.serialization.internal.throwMissingFieldException

object ShowcaseListResponseLegacySerializer : GeneratedSerializer<ShowcaseListResponseLegacy> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.ShowcaseListResponseLegacy", this, 1).apply {
            // false marks showcases non-optional, and the mask check in deserialize enforces it.
            addElement("showcases", false)
        }

    override fun childSerializers() = arrayOf(ShowcaseListResponseLegacy.serializers[0])

    override fun deserialize(decoder: Decoder): ShowcaseListResponseLegacy {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = ShowcaseListResponseLegacy.serializers
        var showcases: List<VariantTwoBase>? = null
        var flag = true
        // index starts at 0 and gains bit 0 only when showcases is decoded, which lets the check
        // below detect an absent key.
        var index = 0

        while (flag) {
            val elemIdx = input.decodeElementIndex(desc)
            when (elemIdx) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    showcases = input.decodeSerializableElement(desc, 0, serializers[0], showcases) as List<VariantTwoBase>?
                    index = index or 1
                }
                else -> throw UnknownFieldException(elemIdx)
            }
        }

        input.endStructure(desc)
        // "showcases" is required
        if ((index and 1) != 1) throwMissingFieldException(index, 1, desc)
        // Reached only after the mask check passes, so showcases has been decoded.
        return ShowcaseListResponseLegacy(showcases!!)
    }

    override fun serialize(encoder: Encoder, value: ShowcaseListResponseLegacy) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // The cast gives the stored serializer the List<VariantTwoBase> type that
        // encodeSerializableElement needs.
        val serializer = ShowcaseListResponseLegacy.serializers[0] as KSerializer<List<VariantTwoBase>>

        output.encodeSerializableElement(desc, 0, serializer, value.showcases)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
