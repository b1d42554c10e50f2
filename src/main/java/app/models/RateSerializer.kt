/*
 * Reads and writes Rate as three required elements: an integer rate, an integer count and a float
 * percent. The descriptor from init fixes those names at indices 0 to 2, and childSerializers,
 * serialize and deserialize all follow them. Decoding takes the elements in any order, sets one
 * bit per index, and fails unless all three arrive.
 */
@file:OptIn(InternalSerializationApi::class)
// UnknownFieldException and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.descriptors.*

object RateSerializer : GeneratedSerializer<Rate> {
    override fun childSerializers(): Array<KSerializer<*>> {
        val ints = Int.serializer()
        // Two ints and then a float, for rate, count and percent at indices 0, 1 and 2.
        return arrayOf(ints, ints, Float.serializer())
    }

    override fun deserialize(decoder: Decoder): Rate {
        var bitmask = 0
        var percent = 0f
        var total = 0
        var stars = 0

        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        while (true) {
            val index = composite.decodeElementIndex(desc)
            if (index == -1) break
            when (index) {
                0 -> {
                    // Element 0, named rate, is stored in stars; element 1, named count, is stored
                    // in total.
                    stars = composite.decodeIntElement(desc, 0)
                    bitmask = bitmask or 1
                }

                1 -> {
                    total = composite.decodeIntElement(desc, 1)
                    bitmask = bitmask or 2
                }

                2 -> {
                    percent = composite.decodeFloatElement(desc, 2)
                    bitmask = bitmask or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)

        // 7 is bits 1, 2 and 4 combined. For example, a missing percent leaves 3, and the
        // exception reports element 2.
        val full = 7
        if (bitmask != full) {
            throwMissingFieldException(bitmask, full, desc)
        }

        // The arguments go in the order percent, stars, total rather than in element order. stars
        // and total are both Int, so swapping them would still compile.
        return Rate(percent, stars, total)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: Rate) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        // Each value is written under the index that deserialize reads it back from.
        composite.encodeIntElement(desc, 0, value.rate)
        composite.encodeIntElement(desc, 1, value.count)
        composite.encodeFloatElement(desc, 2, value.percent)

        composite.endStructure(desc)
    }

    override val descriptor: SerialDescriptor

    init {
        val clsDesc = PluginGeneratedSerialDescriptor("market.ruplay.store.models.App.Rate", this, 3)
        clsDesc.addElement("rate", false)
        clsDesc.addElement("count", false)
        clsDesc.addElement("percent", false)
        descriptor = clsDesc
    }
}
