/*
 * Converts TokenUser to and from a structured format as an object with three optional string
 * elements. Decoding reads each element that is present by its index and turns absent ones into
 * empty strings. Encoding skips any element equal to the empty-string default unless the encoder
 * asks for defaults, so empty text round-trips as an omitted element.
 */
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object TokenUserSerializer : GeneratedSerializer<TokenUser> {
    /**
     * All three are optional, so input may omit any of them; indices 0 to 2 here match the decode
     * branches and encode calls.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("market.ruplay.store.core.data.responses.TokenPayload.User") {
            element<String>("email", isOptional = true)
            element<String>("nickname", isOptional = true)
            element<String>("status", isOptional = true)
        }



    /**
     * For input {"nickname":"x"} the result is TokenUser("", "x", "").
     */
    override fun deserialize(decoder: Decoder): TokenUser {
        var email: String? = null
        var nickname: String? = null
        var status: String? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        loop@ while (reading) {
            // An index outside 0..2 reaches the else branch and throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                DONE -> reading = false
                0 -> email = composite.decodeStringElement(descriptor, 0)
                1 -> nickname = composite.decodeStringElement(descriptor, 1)
                2 -> status = composite.decodeStringElement(descriptor, 2)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Elements that were not present fall back to an empty string
        return TokenUser(email ?: "", nickname ?: "", status ?: "")
    }

    /**
     * With defaults off, TokenUser("", "x", "") encodes as just the nickname element, the same
     * shape it was decoded from.
     */
    override fun serialize(encoder: Encoder, value: TokenUser) {
        val composite = encoder.beginStructure(this.descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.email != "") {
            composite.encodeStringElement(descriptor, 0, value.email)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.nickname != "") {
            composite.encodeStringElement(descriptor, 1, value.nickname)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.status != "") {
            composite.encodeStringElement(descriptor, 2, value.status)
        }
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<Serializer<*>> {
        // One String serializer per element, in index order.
        return arrayOf(String.serializer(), String.serializer(), String.serializer())
    }
    override fun typeParametersSerializers(): Array<Serializer<*>> = emptyArray()
}
