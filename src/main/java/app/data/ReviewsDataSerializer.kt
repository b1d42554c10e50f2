/*
 * Converts ReviewsResponse.Data to and from a format as an eight-element structure: an optional
 * id, five required elements (creation time, text, rate, answer, nickname) and two optional ones
 * (the user's reaction and a ReactionsCount). The descriptor indices 0 to 7 tie together
 * childSerializers, the decode loop and the encode steps. The Reaction element uses a serializer
 * from the serializers array on ReviewsResponse.Data. The ReactionsCount element reuses
 * ReactionsCountSerializer directly, so reaction counts nest as their own structure. Decoding
 * collects a presence bit mask that goes to the constructor with the values. Encoding always
 * writes the required elements and skips null optional ones unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import app.models.Reaction
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ReviewsDataSerializer : GeneratedSerializer<ReviewsResponse.Data> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.ReviewsResponse.Data", this, 8)
        // Formats see the key "id", while serialize reads it from the reviewId property.
        serialDesc.addElement("id", true)
        serialDesc.addElement("createdAt", false)
        // text and answer are marked required even though their values may be null: the element is
        // expected, but a null value is allowed.
        serialDesc.addElement("text", false)
        serialDesc.addElement("rate", false)
        serialDesc.addElement("answer", false)
        serialDesc.addElement("nickname", false)
        serialDesc.addElement("userReaction", true)
        serialDesc.addElement("reactions", true)
        descriptor = serialDesc
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val tmp0_serialDesc = ReviewsResponse.Data.serializers
        // Nullable wrappers appear only for properties that may hold null. createdAt, rate and
        // nickname use bare serializers, since their properties cannot be null.
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable,
            IntSerializer,
            StringSerializer.nullable,
            StringSerializer,
            tmp0_serialDesc[6].nullable,
            ReactionsCountSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReviewsResponse.Data {
        val serialDesc = this.descriptor
        val input = decoder.beginStructure(serialDesc)
        val tmp0_serialDesc = ReviewsResponse.Data.serializers
        // Bit 1 shl index marks each element. An input with every required element and nothing
        // else gives 2 + 4 + 8 + 16 + 32 = 62, and adding id gives 63.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        // rate starts at 0, so a missing rate reaches the constructor as 0 with bit 8 clear.
        var local3 = 0
        var local4: String? = null
        var local5: String? = null
        var local6: Reaction? = null
        var local7: ReactionsCount? = null
        var loop = true
        while (loop) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    val localLocal0 = local0
                    local0 = input.decodeNullableSerializableElement<String>(serialDesc, 0, StringSerializer, localLocal0)
                    bitMask0 = bitMask0.or(1)
                }
                1 -> {
                    // Required non-null strings are read directly with decodeStringElement.
                    // Nullable ones go through decodeNullableSerializableElement instead.
                    local1 = input.decodeStringElement(serialDesc, 1)
                    bitMask0 = bitMask0.or(2)
                }
                2 -> {
                    val localLocal2 = local2
                    local2 = input.decodeNullableSerializableElement<String>(serialDesc, 2, StringSerializer, localLocal2)
                    bitMask0 = bitMask0.or(4)
                }
                3 -> {
                    local3 = input.decodeIntElement(serialDesc, 3)
                    bitMask0 = bitMask0.or(8)
                }
                4 -> {
                    val localLocal4 = local4
                    local4 = input.decodeNullableSerializableElement<String>(serialDesc, 4, StringSerializer, localLocal4)
                    bitMask0 = bitMask0.or(16)
                }
                5 -> {
                    local5 = input.decodeStringElement(serialDesc, 5)
                    bitMask0 = bitMask0.or(32)
                }
                6 -> {
                    val localLocal6 = local6
                    // Slot 6 of the class's serializers array decodes the Reaction value. The same
                    // slot is used in childSerializers and serialize.
                    local6 = input.decodeNullableSerializableElement<Reaction>(serialDesc, 6, tmp0_serialDesc[6], localLocal6)
                    bitMask0 = bitMask0.or(64)
                }
                7 -> {
                    val localLocal7 = local7
                    // The nested reaction counts are decoded by ReactionsCountSerializer, which
                    // builds the ReactionsCount with its own mask.
                    local7 = input.decodeNullableSerializableElement<ReactionsCount>(serialDesc, 7, ReactionsCountSerializer, localLocal7)
                    bitMask0 = bitMask0.or(128)
                }
                else -> {
                    // Indices past 7 cannot be mapped, so decoding stops with an exception.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // The mask comes first, then the eight values in descriptor order. Changing the order
        // would put values into the wrong properties.
        return ReviewsResponse.Data(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7)
    }

    override fun serialize(encoder: Encoder, value: ReviewsResponse.Data) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)
        val tmp0_serialDesc = ReviewsResponse.Data.serializers
        // The optional id is written when the format wants defaults, or otherwise only when
        // reviewId is non-null.
        if (output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.reviewId)
        }
        else {
            if (value.reviewId != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.reviewId)
            }
        }
        // The five required elements are written without checks. A null text or answer is still
        // emitted as an explicit null.
        output.encodeStringElement(serialDesc, 1, value.createdAt)
        output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.text)
        output.encodeIntElement(serialDesc, 3, value.rate)
        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, value.answer)
        output.encodeStringElement(serialDesc, 5, value.nickname)
        // userReaction and reactions follow the optional pattern, so null values leave no key
        // unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement<Reaction>(serialDesc, 6, tmp0_serialDesc[6], value.userReaction)
        }
        else {
            if (value.userReaction != null) {
                output.encodeNullableSerializableElement<Reaction>(serialDesc, 6, tmp0_serialDesc[6], value.userReaction)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeNullableSerializableElement<ReactionsCount>(serialDesc, 7, ReactionsCountSerializer, value.reactions)
        }
        else {
            if (value.reactions != null) {
                output.encodeNullableSerializableElement<ReactionsCount>(serialDesc, 7, ReactionsCountSerializer, value.reactions)
            }
        }
        // endStructure closes the structure after all eight elements have been handled.
        output.endStructure(serialDesc)
    }
}
