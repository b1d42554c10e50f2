/*
 * Maps RegisterTokenRequestBody to a one-element structure with a required string token at index
 * 0. Decoding loops over the reported indices, rejects any other index, and throws if token never
 * appears. The suppressions and opt-in give access to internal kotlinx.serialization classes.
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

object RegisterTokenRequestBodySerializer :
    GeneratedSerializer<RegisterTokenRequestBody> {
    /**
     * One element, marked non-optional by false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.models.RegisterTokenRequestBody", this, 1)
            .also {
                it.addElement("token", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
        )

    override fun deserialize(decoder: Decoder): RegisterTokenRequestBody {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var token: String? = null
        var continueDecoding = true
        // The loop ends on DECODE_DONE. If token appears twice, the later value replaces the
        // earlier, and an index of 1 or more throws UnknownFieldException.
        while (continueDecoding) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    continueDecoding = false
                }

                0 -> {
                    token = input.decodeStringElement(descriptor, 0)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // Input with no token gives an empty loop and then fails here with MissingFieldException
        // naming token.
        input.endStructure(descriptor)
        return RegisterTokenRequestBody(token ?: throw MissingFieldException("token", descriptor.serialName))
    }

    override fun serialize(
        encoder: Encoder,
        value: RegisterTokenRequestBody,
    ) {
        val descriptor = descriptor
        // Writes only index 0.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.token)
        output.endStructure(descriptor)
    }
}
