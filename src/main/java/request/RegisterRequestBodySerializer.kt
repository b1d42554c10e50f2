/*
 * Reads and writes RegisterRequestBody as three required string elements: email, password and
 * nickname at indices 0, 1 and 2. Decoding takes them in any order, keeps the last of a repeated
 * one, and fails on an unknown index or an absent element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package request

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

object RegisterRequestBodySerializer :
    GeneratedSerializer<RegisterRequestBody> {
    /**
     * The serialName given first is what MissingFieldException reports. The three names and their
     * order fix the indices used by both methods.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.models.RegisterRequestBody", this, 3)
            .also {
                it.addElement("email", false)
                it.addElement("password", false)
                it.addElement("nickname", false)
            }

    /**
     * All three elements are strings, listed in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer
        )

    override fun deserialize(decoder: Decoder): RegisterRequestBody {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var email: String? = null
        var password: String? = null
        var nickname: String? = null
        var continueDecoding = true
        // decodeElementIndex drives the loop, and only 0, 1, 2 and DECODE_DONE are accepted.
        while (continueDecoding) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> continueDecoding = false
                0 -> email = input.decodeStringElement(descriptor, 0)
                1 -> password = input.decodeStringElement(descriptor, 1)
                2 -> nickname = input.decodeStringElement(descriptor, 2)
                else -> throw UnknownFieldException(i)
            }
        }
        // The checks run after endStructure. If input has only email and password, nickname stays
        // null and MissingFieldException is thrown for it.
        input.endStructure(descriptor)
        return RegisterRequestBody(
            email = email ?: throw MissingFieldException("email", descriptor.serialName),
            password = password ?: throw MissingFieldException("password", descriptor.serialName),
            nickname = nickname ?: throw MissingFieldException("nickname", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: RegisterRequestBody) {
        val descriptor = descriptor
        // Encodes email, password and nickname in index order, then closes the structure.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.email)
        output.encodeStringElement(descriptor, 1, value.password)
        output.encodeStringElement(descriptor, 2, value.nickname)
        output.endStructure(descriptor)
    }
}
