/*
 * Reads and writes CompilationsShowcase under the serial name "CATEGORY" as four optional
 * elements: id, order, title and compilations. The list's serializer comes from index 3 of
 * CompilationsShowcase.serializers, both in childSerializers and in each decode and encode.
 * Decoding sets one bit per element seen (0x1 id, 0x2 order, 0x4 title, 0x8 compilations) and
 * passes the mask with the values to the CompilationsShowcase constructor. Encoding leaves out any
 * element that is still at its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CategorySerializer2 : GeneratedSerializer<CompilationsShowcase> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("CATEGORY", this, 4).apply {
            // true marks each element optional, and deserialize runs no presence check, so input
            // without any of these keys still decodes.
            addElement("id", true)
            addElement("order", true)
            addElement("title", true)
            addElement("compilations", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CompilationsShowcase.serializers
        // The order follows the element indexes, and order is a plain Int with no null wrapper,
        // unlike the other three elements.
        return arrayOf(StringSerializer.nullable, IntSerializer, StringSerializer.nullable, serializers[3].nullable)
    }

    override fun deserialize(decoder: Decoder): CompilationsShowcase {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = CompilationsShowcase.serializers
        var bitMask = 0
        var id: String? = null
        // Starts at 0, the same value the encoder treats as the default for order.
        var order = 0
        var title: String? = null
        var compilations: List<*>? = null
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    id = composite.decodeNullableSerializableElement(desc, 0, StringSerializer, id)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    // Example: input {"order":5} leaves id, title and compilations null, sets
                    // order to 5 and ends with mask 0x2.
                    order = composite.decodeIntElement(desc, 1)
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    title = composite.decodeNullableSerializableElement(desc, 2, StringSerializer, title)
                    bitMask = bitMask or 0x4
                }
                3 -> {
                    // The serializer at index 3 is untyped, so the result is cast to List<*>?, and
                    // a null in the input stays null.
                    compilations = composite.decodeNullableSerializableElement(desc, 3, serializers[3], compilations) as List<*>?
                    bitMask = bitMask or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        return CompilationsShowcase(bitMask, id, order, title, compilations)
    }

    override fun serialize(encoder: Encoder, value: CompilationsShowcase) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val serializers = CompilationsShowcase.serializers
        if (composite.shouldEncodeElementDefault(desc, 0) || value.id != null) {
            composite.encodeNullableSerializableElement(desc, 0, StringSerializer, value.id)
        }
        // An order of 0 is skipped unless the format encodes defaults, so decoding that output
        // gives 0 again through the initial value in deserialize.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.order != 0) {
            composite.encodeIntElement(desc, 1, value.order)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.title != null) {
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer, value.title)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.compilations != null) {
            composite.encodeNullableSerializableElement(desc, 3, serializers[3] as KSerializer<Any>, value.compilations)
        }
        composite.endStructure(desc)
    }

}
