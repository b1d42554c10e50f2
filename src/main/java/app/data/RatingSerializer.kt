/*
 * Maps Rating to and from a format's structure, using a two-element descriptor whose indices 0 and
 * 1 tie together the decode loop, the encode steps and childSerializers. Decoding records which
 * elements appeared as bits in a mask and passes that mask with the values to Rating. Encoding
 * writes a null element only when the format asks for default values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for Rating with two optional, nullable elements: value as a Float and count as an
 * Int.
 */
public object RatingSerializer : GeneratedSerializer<Rating> {
    override val descriptor: SerialDescriptor
    init {
        // The serial name differs from the qualified class name. Formats see only this string.
        val serialDesc = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.AppDetailsResponse.Data.Rating", this, 2)
        // The true flag marks the element as optional, so input without value or count still
        // decodes.
        serialDesc.addElement("value", true)
        serialDesc.addElement("count", true)
        descriptor = serialDesc
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Position 0 must be the Float serializer and position 1 the Int serializer, matching the
        // order of the addElement calls. Both are nullable because the properties may be null.
        return arrayOf<KSerializer<*>>(FloatSerializer.nullable, IntSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): Rating {
        val serialDesc = this.descriptor
        val input = decoder.beginStructure(serialDesc)
        // Bit 1 stands for value and bit 2 for count. For example, an input holding only count
        // ends with a mask of 2.
        var bitMask0 = 0
        var local0: Float? = null
        var local1: Int? = null
        var loop = true
        while (loop) {
            // -1 means no elements remain. Otherwise the index says which element was just read,
            // in whatever order the input holds them.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    val localLocal0 = local0
                    // A null in the input still sets bit 1, so an explicit null is distinguished
                    // from an absent key only by the mask.
                    local0 = input.decodeNullableSerializableElement<Float>(serialDesc, 0, FloatSerializer, localLocal0)
                    bitMask0 = bitMask0.or(1)
                }
                1 -> {
                    val localLocal1 = local1
                    local1 = input.decodeNullableSerializableElement<Int>(serialDesc, 1, IntSerializer, localLocal1)
                    bitMask0 = bitMask0.or(2)
                }
                else -> {
                    // No index past 1 maps to a property, so decoding fails.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // This goes through Rating's mask constructor, which leaves null any field whose bit is
        // clear.
        return Rating(bitMask0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: Rating) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)
        // If the format wants defaults, value is written even when null. Otherwise it appears only
        // when non-null.
        if (output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeNullableSerializableElement<Float>(serialDesc, 0, FloatSerializer, value.value)
        }
        else {
            if (value.value != null) {
                output.encodeNullableSerializableElement<Float>(serialDesc, 0, FloatSerializer, value.value)
            }
        }
        // count follows the same rule at index 1.
        if (output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement<Int>(serialDesc, 1, IntSerializer, value.count)
        }
        else {
            if (value.count != null) {
                output.encodeNullableSerializableElement<Int>(serialDesc, 1, IntSerializer, value.count)
            }
        }
        output.endStructure(serialDesc)
    }
}
