/*
 * Converts an Author to and from a structured format through the kotlinx.serialization composite
 * encoder and decoder. It uses a descriptor of three string elements at indices 0 to 2. serialize
 * writes an element only when its value is non-null or the format asks for defaults. deserialize
 * reads whatever indices the decoder reports until DECODE_DONE, so absent elements stay null.
 * childSerializers returns the serializer for each index in descriptor order, and the file-level
 * suppression lets the code reach library-internal classes such as
 * PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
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

/**
 * Serializer for Author; all three fields are optional and nullable.
 */
@OptIn(InternalSerializationApi::class)
object AppAuthorSerializer : GeneratedSerializer<Author> {
    /**
     * The order of the addElement calls fixes the indices that serialize, deserialize and
     * childSerializers use, so all four must change together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "market.ruplay.store.core.data.responses.Author",
            this,
            3,
        ).apply {
            addElement("id", isOptional = true)
            addElement("name", isOptional = true)
            addElement("contactEmail", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Author) {
        val output = encoder.beginStructure(descriptor)
        // For example, Author(null, "Ann", null) in a format that skips defaults writes only name
        // at index 1.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.contactEmail != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.contactEmail)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Author {
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var name: String? = null
        var contactEmail: String? = null
        var shouldDecode = true
        while (shouldDecode) {
            // Indices arrive in input order, not descriptor order; any index other than
            // DECODE_DONE or 0 to 2 ends decoding with UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> id = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                1 -> name = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                2 -> contactEmail = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), contactEmail)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A key repeated in the input keeps its last value, and a key that never appears stays
        // null.
        return Author(id, name, contactEmail)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
}
