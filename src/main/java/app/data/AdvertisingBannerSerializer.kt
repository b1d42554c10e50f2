/*
 * Converts BannerAdvertising to and from a structured format such as JSON under the serial name
 * ADVERTISING_BANNER, with six elements that may each be absent. The descriptor fixes each
 * element's index, and deserialize, serialize and childSerializers all address elements by those
 * same indices, so the three must change together. Decoding fills local variables and then builds
 * the object, while encoding writes an element only if it differs from its default or the encoder
 * asks for defaults. Nested parameter data is handed to BannerParamsSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object AdvertisingBannerSerializer : GeneratedSerializer<BannerAdvertising> {
    /**
     * The order of entries here sets indices 0 to 5, so reordering or inserting one shifts every
     * index used below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ADVERTISING_BANNER") {
            element<String?>("id", isOptional = true)
            element<Int>("order", isOptional = true)
            element<String?>("title", isOptional = true)
            element("parameter", BannerParamsSerializer.nullable.descriptor, isOptional = true)
            element<String?>("status", isOptional = true)
            element<String?>("link", isOptional = true)
        }


    /**
     * Every element starts as null, the loop fills whichever elements appear, and defaults cover
     * the rest; for example input {"title":"Sale"} gives BannerAdvertising(null, 0, "Sale", null,
     * null, null).
     */
    override fun deserialize(decoder: Decoder): BannerAdvertising {
        var id: String? = null
        var order: Int? = null
        var title: String? = null
        var parameter: BannerParams? = null
        var status: String? = null
        var link: String? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        loop@ while (reading) {
            // Yields the index of the next element present, in input order, and DECODE_DONE at the
            // end of the object; a repeated key overwrites the earlier value, and any index
            // outside 0..5 fails.
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> reading = false
                0 -> id = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    id
                )
                // order is read as a plain Int, so unlike the other elements it has no nullable
                // read.
                1 -> order = composite.decodeIntElement(descriptor, 1)
                2 -> title = composite.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    title
                )
                3 -> parameter = composite.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    BannerParamsSerializer,
                    parameter
                )
                4 -> status = composite.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    status
                )
                5 -> link = composite.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    String.serializer(),
                    link
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // Finishes the object in the decoder before the result is built.
        composite.endStructure(descriptor)
        // A missing order falls back to 0
        return BannerAdvertising(id, order ?: 0, title, parameter, status, link)
    }

    /**
     * With defaults off, a banner whose fields are all null and whose order is 0 encodes as an
     * empty object.
     */
    override fun serialize(encoder: Encoder, value: BannerAdvertising) {
        val composite = encoder.beginStructure(this.descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.id
            )
        }
        // A 0 order cannot be told apart from a missing one after decoding, so it is left out
        // unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.order != 0) {
            composite.encodeIntElement(descriptor, 1, value.order)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.title
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.parameter != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                BannerParamsSerializer,
                value.parameter
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.status != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.status
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.link != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.link
            )
        }
        composite.endStructure(descriptor)
    }

    /**
     * Serializers in descriptor index order, nullable wherever the element is; order is the one
     * non-null entry.
     */
    override fun childSerializers(): Array<Serializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            BannerParamsSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }
    override fun typeParametersSerializers(): Array<Serializer<*>> = emptyArray()
}
