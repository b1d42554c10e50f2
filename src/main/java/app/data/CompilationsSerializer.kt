/*
 * Converts CompilationsShowcase2 to and from any kotlinx.serialization format as a structure named
 * "compilations" with two required elements: a string name at index 0 and a list of strings at
 * index 1. The descriptor built in init fixes those indices, and childSerializers, deserialize and
 * serialize all depend on that same order. Decoding accepts the elements in whatever order the
 * format yields them and records each one in a bit mask. It rejects the input unless both bits are
 * set.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object CompilationsSerializer : GeneratedSerializer<CompilationsShowcase2> {
    override val descriptor: SerialDescriptor
    init {
        // The element count 2 must equal the number of addElement calls below. Passing this lets
        // the descriptor obtain its element serializers from childSerializers.
        val serialDesc = PluginGeneratedSerialDescriptor("compilations", this, 2)
        serialDesc.addElement("name", false)
        serialDesc.addElement("compilations", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val tmp0_serialDesc = ListSerializer(StringSerializer)
        // Entries follow element order: the plain string serializer for index 0, then the list
        // serializer for index 1.
        return arrayOf<KSerializer<*>>(StringSerializer, tmp0_serialDesc)
    }

    override fun deserialize(decoder: Decoder): CompilationsShowcase2 {
        val serialDesc = this.descriptor
        val input = decoder.beginStructure(serialDesc)
        val tmp0_serialDesc = ListSerializer(StringSerializer)
        var local0: String? = null
        var local1: List<String>? = null
        var bitMask0 = 0
        var loop = true
        loop@while (loop) {
            // decodeElementIndex returns -1 when no elements remain, which ends the loop;
            // otherwise it returns the descriptor index of the next element found in the input.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> {
                    loop = false
                    continue@loop
                }
                0 -> {
                    local0 = input.decodeStringElement(serialDesc, 0)
                    // Bit 1 marks name and bit 2 marks compilations, so with both seen the mask is
                    // 1 or 2, which is 3.
                    bitMask0 = bitMask0.or(1)
                }
                1 -> {
                    // The list read so far is passed back in, so the list serializer can merge or
                    // replace it if the key appears twice.
                    local1 = input.decodeSerializableElement<List<String>>(serialDesc, 1, tmp0_serialDesc, local1)
                    bitMask0 = bitMask0.or(2)
                }
                else -> {
                    // Any index other than 0 or 1 is rejected instead of being skipped.
                    throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // If only name arrived, the mask is 1 rather than 3, so the exception receives the seen
        // mask, the expected mask and the descriptor, and reports compilations as missing.
        if (bitMask0 != 3) throwMissingFieldException(bitMask0, 3, serialDesc)
        // Both fields are required, so the constructor takes only the name and the list.
        return CompilationsShowcase2(local0!!, local1!!)
    }

    override fun serialize(encoder: Encoder, value: CompilationsShowcase2) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)
        // Both elements are written every time and in index order, because neither is optional.
        output.encodeStringElement(serialDesc, 0, value.name)
        output.encodeSerializableElement<List<String>>(serialDesc, 1, ListSerializer(StringSerializer), value.compilations)
        output.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
