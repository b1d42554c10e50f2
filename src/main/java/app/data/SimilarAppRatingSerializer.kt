/*
 * Converts AppRating to and from any kotlinx.serialization format; AppRating names this serializer
 * in its @Serializable annotation. Its two elements, a nullable Float rating and a nullable Int
 * count, are both non-optional. Decoding tracks in a two-bit mask which of them appeared and
 * throws through throwMissingFieldException unless both did. Encoding always writes both, nulls
 * included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object SimilarAppRatingSerializer : GeneratedSerializer<AppRating> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.SimilarAppResponse.Rating", this, 2).apply {
            addElement("rating", false)
            addElement("count", false)
        }

    /**
     * Both entries are nullable because either value may be null in the input and in AppRating.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Float.serializer().nullable,
        Int.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): AppRating {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var rating: Float? = null
        var count: Int? = null
        var flag = true
        // Bit 0 marks rating as read and bit 1 marks count; a value of 3 means both were read.
        var index = 0

        while (flag) {
            val elemIdx = input.decodeElementIndex(desc)
            when (elemIdx) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    rating = input.decodeNullableSerializableElement(desc, 0, Float.serializer(), rating)
                    index = index or 1
                }
                1 -> {
                    count = input.decodeNullableSerializableElement(desc, 1, Int.serializer(), count)
                    index = index or 2
                }
                else -> throw UnknownFieldException(elemIdx)
            }
        }

        input.endStructure(desc)
        // Both "rating" and "count" are required, even though they may be null
        if ((index and 3) != 3) throwMissingFieldException(index, 3, desc)
        return AppRating(rating, count)
    }

    override fun serialize(encoder: Encoder, value: AppRating) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // There is no default check here, so null values are still written and both keys stay
        // present, which lets deserialize accept this serializer's own output.
        output.encodeNullableSerializableElement(desc, 0, Float.serializer(), value.rating)
        output.encodeNullableSerializableElement(desc, 1, Int.serializer(), value.count)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
