/*
 * Codec for CompilationStyle as a structure of three required elements: name, type and color.
 * Decoding reads two strings and an int by element index and sets bits 0x1, 0x2 and 0x4 as each
 * one arrives. After the structure ends, it rejects any input whose mask lacks one of those bits.
 * Encoding writes all three elements every time, in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CompilationStyleSerializer : GeneratedSerializer<CompilationStyle> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.CompilationStylesResponse.Style", this, 3).apply {
            // false on each element marks all three as required in the descriptor, which matches
            // the mask check in deserialize.
            addElement("name", false)
            addElement("type", false)
            addElement("color", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): CompilationStyle {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var bitMask = 0
        var name: String? = null
        // type starts at 0, but that value is never returned on its own: the mask check needs bit
        // 0x2, which is set only after an int is read.
        var type = 0
        var color: String? = null
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    name = composite.decodeStringElement(desc, 0)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    type = composite.decodeIntElement(desc, 1)
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    color = composite.decodeStringElement(desc, 2)
                    bitMask = bitMask or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // all three fields are required
        if ((bitMask and 0x7) != 0x7) {
            // Example: input with name and type but no color gives mask 0x3, and 0x3 and 0x7 is
            // 0x3, not 0x7, so this throws. The expected mask and the descriptor let the exception
            // name the missing element.
            throwMissingFieldException(bitMask, 0x7, desc)
        }
        // Bits 0x1 and 0x4 are set only right after name and color are assigned, so once the check
        // passes neither !! sees null.
        return CompilationStyle(name!!, type, color!!)
    }

    override fun serialize(encoder: Encoder, value: CompilationStyle) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.name)
        composite.encodeIntElement(desc, 1, value.type)
        composite.encodeStringElement(desc, 2, value.color)
        composite.endStructure(desc)
    }

}
