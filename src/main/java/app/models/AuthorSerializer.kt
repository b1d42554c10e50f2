/*
 * Reads and writes Author as three string elements: id, name and email at indices 0, 1 and 2.
 * Encoding always writes all three. Decoding starts each from an empty string, so unlike
 * AppSerializer a missing element yields an empty value rather than an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object AuthorSerializer : KSerializer<Author> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("market.ruplay.store.models.Author") {
        element<String>("id")
        element<String>("name")
        element<String>("email")
    }

    override fun serialize(encoder: Encoder, value: Author) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.name)
            encodeStringElement(descriptor, 2, value.email)
        }
    }

    override fun deserialize(decoder: Decoder): Author {
        return decoder.decodeStructure(descriptor) {
            var id = ""
            var name = ""
            var email = ""

            @Suppress("ControlFlowWithEmptyBody")
            loop@ while (true) {
                // Elements may come in any order, and a repeated key keeps the last value. An
                // index other than 0 to 2 or DECODE_DONE throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> name = decodeStringElement(descriptor, 1)
                    2 -> email = decodeStringElement(descriptor, 2)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // Arguments follow the Author constructor order id, name, email; since all three are
            // strings, a swap would still compile.
            Author(id, name, email)
        }
    }
}
