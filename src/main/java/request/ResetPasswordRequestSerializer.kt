/*
 * Serializes ResetPasswordRequest as password and token strings plus a nested CaptchaRequest under
 * botProtection, all required and at indices 0 to 2. Decoding gathers them in any order, hands the
 * nested object to CaptchaRequest.serializer(), and throws if an element is unknown or missing.
 * Encoding writes them in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package request

import app.models.CaptchaRequest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ResetPasswordRequestSerializer : GeneratedSerializer<ResetPasswordRequest> {
    /**
     * The third element is the captcha object. Its index 2 must match both the child serializer
     * list and the decode branch.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.models.ResetPasswordRequest", this, 3)
            .also {
                it.addElement("password", false)
                it.addElement("token", false)
                it.addElement("botProtection", false)
            }

    /**
     * The nested element needs its own serializer here, while the two strings use
     * StringSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            CaptchaRequest.serializer()
        )

    override fun deserialize(decoder: Decoder): ResetPasswordRequest {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var password: String? = null
        var token: String? = null
        var botProtection: CaptchaRequest? = null
        var continueDecoding = true
        while (continueDecoding) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> continueDecoding = false
                0 -> password = input.decodeStringElement(descriptor, 0)
                1 -> token = input.decodeStringElement(descriptor, 1)
                // Passes the botProtection decoded so far as the previous value, so a repeated key
                // hands the decoder the earlier object instead of null.
                2 -> {
                    botProtection =
                        input.decodeSerializableElement(
                            descriptor,
                            2,
                            CaptchaRequest.serializer(),
                            botProtection
                        )
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // All three are checked after the structure ends. A body without botProtection throws
        // MissingFieldException for it even when password and token are present.
        input.endStructure(descriptor)
        return ResetPasswordRequest(
            password ?: throw MissingFieldException("password", descriptor.serialName),
            token ?: throw MissingFieldException("token", descriptor.serialName),
            botProtection ?: throw MissingFieldException("botProtection", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: ResetPasswordRequest) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.password)
        output.encodeStringElement(descriptor, 1, value.token)
        // The nested object is written through its own serializer inside this structure, at index
        // 2.
        output.encodeSerializableElement(
            descriptor,
            2,
            CaptchaRequest.serializer(),
            value.botProtection
        )
        output.endStructure(descriptor)
    }
}
