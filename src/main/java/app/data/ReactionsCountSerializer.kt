/*
 * Converts ReactionsCount to and from a format as a structure of two required Int elements, likes
 * and dislikes. Decoding reads them in any order, records each in a bit mask and passes the mask
 * to ReactionsCount along with both numbers. Encoding always writes both elements as primitive
 * ints.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ReactionsCountSerializer : GeneratedSerializer<ReactionsCount> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.ReviewsResponse.Data.ReactionsCount", this, 2)
        // The false flag marks each element as required in the descriptor.
        serialDesc.addElement("likes", false)
        serialDesc.addElement("dislikes", false)
        descriptor = serialDesc
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The serializers are not nullable, because both properties are plain Ints.
        return arrayOf<KSerializer<*>>(IntSerializer, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): ReactionsCount {
        val serialDesc = this.descriptor
        val input = decoder.beginStructure(serialDesc)
        var bitMask0 = 0
        // Both counts start at 0. An element that never appears reaches the constructor as 0, with
        // its bit clear.
        var local0 = 0
        var local1 = 0
        var local2 = true
        var local3 = 0
        while (local2) {
            // local3 holds the next element index, and -1 signals the end of the structure.
            local3 = input.decodeElementIndex(serialDesc)
            when (local3) {
                -1 -> {
                    local2 = false
                }
                0 -> {
                    local0 = input.decodeIntElement(serialDesc, 0)
                    // likes sets bit 1 and dislikes sets bit 2, so an input carrying both gives a
                    // mask of 3.
                    bitMask0 = bitMask0.or(1)
                }
                1 -> {
                    local1 = input.decodeIntElement(serialDesc, 1)
                    bitMask0 = bitMask0.or(2)
                }
                else -> {
                    throw UnknownFieldException(local3)
                }
            }
        }
        input.endStructure(serialDesc)
        // The mask goes first, followed by likes and dislikes in index order.
        return ReactionsCount(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: ReactionsCount) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)
        // Both elements are written unconditionally, with no check for defaults.
        output.encodeIntElement(serialDesc, 0, value.likes)
        output.encodeIntElement(serialDesc, 1, value.dislikes)
        output.endStructure(serialDesc)
    }
}
