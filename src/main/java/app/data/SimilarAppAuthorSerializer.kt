/*
 * Converts a SimilarAppAuthor to and from a structured format with the same three-element layout
 * as AppAuthorSerializer, under its own serial name. The elements are id, name and contactEmail at
 * indices 0 to 2. Each one is written only when non-null or when the format asks for defaults.
 * deserialize fills only the indices the decoder reports before DECODE_DONE, so missing keys stay
 * null, and childSerializers lists one nullable string serializer per index.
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

@OptIn(InternalSerializationApi::class)
object SimilarAppAuthorSerializer : GeneratedSerializer<SimilarAppAuthor> {
    /**
     * The serial name differs from AppAuthorSerializer's, so the two author shapes remain distinct
     * descriptors even though their elements match.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "market.ruplay.store.core.data.responses.SimilarAppResponse.Author",
            this,
            3,
        ).apply {
            addElement("id", isOptional = true)
            addElement("name", isOptional = true)
            addElement("contactEmail", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: SimilarAppAuthor) {
        val output = encoder.beginStructure(descriptor)
        // With defaults skipped, SimilarAppAuthor() encodes as an empty structure, and decoding
        // that gives back all nulls.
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

    override fun deserialize(decoder: Decoder): SimilarAppAuthor {
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var name: String? = null
        var contactEmail: String? = null
        var shouldDecode = true
        while (shouldDecode) {
            // Any index other than DECODE_DONE or 0 to 2 throws UnknownFieldException.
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
        // Positional arguments rely on the constructor order id, name, contactEmail.
        return SimilarAppAuthor(id, name, contactEmail)
    }

    /**
     * Order must follow the addElement calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
}
