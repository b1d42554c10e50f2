/*
 * Converts LoginRequestBody to and from a structure of two string elements, username at index 0
 * and password at index 1, and both are required. Decoding accepts them in any order and fails on
 * a missing or extra index.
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

object LoginRequestBodySerializer : GeneratedSerializer<LoginRequestBody> {
    /**
     * The order of the elements here fixes the indices used in deserialize and serialize. Renaming
     * a string changes the element name the format uses.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.models.LoginRequestBody", this, 2).also {
        it.addElement("username", false)
        it.addElement("password", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): LoginRequestBody {
        val descriptor = descriptor
        // beginStructure is matched by endStructure below, before the result is built.
        val input = decoder.beginStructure(descriptor)
        var username: String? = null
        var password: String? = null
        var continueDecoding = true
        // Loops until DECODE_DONE. When a key comes twice, the last value wins.
        while (continueDecoding) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> continueDecoding = false
                0 -> username = input.decodeStringElement(descriptor, 0)
                1 -> password = input.decodeStringElement(descriptor, 1)
                else -> throw UnknownFieldException(i)
            }
        }
        // Example: input with only username ends here and then throws MissingFieldException for
        // password, with this descriptor's serialName.
        input.endStructure(descriptor)
        return LoginRequestBody(
            username = username ?: throw MissingFieldException("username", descriptor.serialName),
            password = password ?: throw MissingFieldException("password", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: LoginRequestBody) {
        val descriptor = descriptor
        // Elements go out in index order, username first.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.username)
        output.encodeStringElement(descriptor, 1, value.password)
        output.endStructure(descriptor)
    }
}
