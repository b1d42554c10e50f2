/*
 * Converts Rate to and from a two-element structure of integers, rate and count. Decoding tracks
 * which elements arrived in a bit mask and passes it as the first argument of Rate's constructor,
 * while encoding always writes both values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AppRateSerializer : GeneratedSerializer<Rate> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.AppDetailsResponse.Data.Rate", this, 2).apply {
        addElement("rate", false)
        addElement("count", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun deserialize(decoder: Decoder): Rate {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var rate = 0
        var count = 0
        // Bit 1 marks rate and bit 2 marks count, so input holding only count yields seen 2 with
        // rate left at 0.
        var seen = 0
        loop@ while (true) {
            val i = c.decodeElementIndex(desc)
            when (i) {
                0 -> { rate = c.decodeIntElement(desc, 0); seen = seen or 1 }
                1 -> { count = c.decodeIntElement(desc, 1); seen = seen or 2 }
                -1 -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(desc)
        // No missing-element check is made here, so absent elements reach Rate as zeros together
        // with the seen bits.
        return Rate(seen, rate, count)
    }
    override fun serialize(encoder: Encoder, value: Rate) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        // Both elements are written unconditionally, in index order.
        c.encodeIntElement(desc, 0, value.rate)
        c.encodeIntElement(desc, 1, value.count)
        c.endStructure(desc)
    }
}
