/*
 * Converts OwnRate to and from any kotlinx.serialization format as six indexed elements. The init
 * block builds the descriptor with six named elements, and every other method refers to elements
 * by that index order, so childSerializers, serialize, deserialize and the descriptor must stay
 * aligned. Deserialize accepts fields in any order, records each index it sees as a bit, and
 * rejects input that lacks any of them. Serialize writes all six in index order.
 */
@file:OptIn(InternalSerializationApi::class)
// UnknownFieldException and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.descriptors.*

object OwnRateSerializer : GeneratedSerializer<OwnRate> {
    // Order must match the element indices in the descriptor; index 3 is the nullable Instant.
    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper lets element 3 carry an explicit null for createdAt.
        val instant2Serializer = InstantSerializer.INSTANCE.nullable
        return arrayOf(
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            instant2Serializer,
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): OwnRate {
        var id: String? = null
        var rate = 0
        var text: String? = null
        var createdAt: Instant? = null
        var answer: String? = null
        var status: String? = null
        // Bit n is set once element n has been decoded, so the six fields set bits 1, 2, 4, 8, 16
        // and 32.
        var bits = 0

        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        while (true) {
            val index = composite.decodeElementIndex(desc)
            // -1 is CompositeDecoder.DECODE_DONE, meaning there are no more elements.
            if (index == -1) break
            when (index) {
                0 -> {
                    id = composite.decodeStringElement(desc, 0)
                    bits = bits or 1
                }

                1 -> {
                    rate = composite.decodeIntElement(desc, 1)
                    bits = bits or 2
                }

                2 -> {
                    text = composite.decodeStringElement(desc, 2)
                    bits = bits or 4
                }

                3 -> {
                    // Passing the current value as the previous one lets the decoder merge a
                    // repeated key. A decoded null still counts as present.
                    createdAt =
                        composite.decodeNullableSerializableElement(
                            desc,
                            3,
                            InstantSerializer.INSTANCE,
                            createdAt
                        )
                    bits = bits or 8
                }

                4 -> {
                    answer = composite.decodeStringElement(desc, 4)
                    bits = bits or 16
                }

                5 -> {
                    status = composite.decodeStringElement(desc, 5)
                    bits = bits or 32
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)

        // every one of the six fields is required
        val full = 63
        // For example, input without status leaves bits at 31, not 63. The library then derives
        // from the difference, 32, that element 5 (status) is missing.
        if (bits != full) {
            throwMissingFieldException(bits, full, desc)
        }
        // The !! calls cannot fail, because bits equal to 63 means each string was assigned by a
        // non-null decode.
        return OwnRate(
            id = id!!,
            rate = rate,
            text = text!!,
            createdAt = createdAt,
            answer = answer!!,
            status = status!!
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    // This is assigned once in init, which runs when the object is first accessed and so before
    // any method can use it.
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: OwnRate) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        composite.encodeStringElement(desc, 0, value.id)
        composite.encodeIntElement(desc, 1, value.rate)
        composite.encodeStringElement(desc, 2, value.text)
        // createdAt is always handed to the encoder under element 3, even when it is null.
        composite.encodeNullableSerializableElement(
            desc,
            3,
            InstantSerializer.INSTANCE,
            value.createdAt
        )
        composite.encodeStringElement(desc, 4, value.answer)
        composite.encodeStringElement(desc, 5, value.status)

        composite.endStructure(desc)
    }

    init {
        val pluginCls =
            PluginGeneratedSerialDescriptor("market.ruplay.store.models.OwnRate", this, 6)
        pluginCls.addElement("id", false)
        pluginCls.addElement("rate", false)
        pluginCls.addElement("text", false)
        // createdAt is marked non-optional like the rest, so it must appear in the input even when
        // its value is null.
        pluginCls.addElement("createdAt", false)
        pluginCls.addElement("answer", false)
        pluginCls.addElement("status", false)
        descriptor = pluginCls
    }
}
