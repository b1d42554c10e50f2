/*
 * Serializes CaptchaRequest as a structure of two required string fields, key at index 0 and
 * captcha at index 1. DESCRIPTOR is built once and fixes those names and indices, and serialize,
 * deserialize and the descriptor property all share it. childSerializers lists one String
 * serializer per element in the same order. Decoding records each field it reads as a bit in a
 * mask and rejects input that lacks either field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CaptchaRequestSerializer : GeneratedSerializer<CaptchaRequest> {
    val DESCRIPTOR: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "market.ruplay.store.models.CaptchaRequest",
        CaptchaRequestSerializer,
        2
    ).apply {
        addElement("key", false)
        addElement("captcha", false)
    }

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    override fun serialize(encoder: Encoder, value: CaptchaRequest) {
        val compositeEncoder = encoder.beginStructure(DESCRIPTOR)
        compositeEncoder.encodeStringElement(DESCRIPTOR, 0, value.key)
        compositeEncoder.encodeStringElement(DESCRIPTOR, 1, value.captcha)
        compositeEncoder.endStructure(DESCRIPTOR)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): CaptchaRequest {
        val compositeDecoder = decoder.beginStructure(DESCRIPTOR)
        var key: String? = null // 0
        var captcha: String? = null // 1
        // Bit 1 marks key and bit 2 marks captcha. A field that appears twice only sets its bit
        // again, and its last value is kept.
        var decodedElementsCounter = 0
        var continueDecoding = true
        while (continueDecoding) {
            val index = compositeDecoder.decodeElementIndex(DESCRIPTOR)
            when (index) {
                -1 -> continueDecoding = false
                0 -> {
                    key = compositeDecoder.decodeStringElement(DESCRIPTOR, index)
                    decodedElementsCounter = decodedElementsCounter or 1
                }
                1 -> {
                    captcha = compositeDecoder.decodeStringElement(DESCRIPTOR, index)
                    decodedElementsCounter = decodedElementsCounter or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(DESCRIPTOR)
        // Both fields are required
        if ((decodedElementsCounter and 3) != 3) {
            // For example, if only key was read, the mask is 1, and 1 and 3 gives 1, not 3, so the
            // missing captcha is reported.
            throwMissingFieldException(decodedElementsCounter, 3, DESCRIPTOR)
        }
        // The non-null assertions cannot fail here because both bits were checked above.
        return CaptchaRequest(key!!, captcha!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
