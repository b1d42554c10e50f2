/*
 * Converts a news Image to and from a structured format as an object with three required elements:
 * id and path as strings and order as an int. Decoding collects whichever elements appear, in any
 * order, then throws MissingFieldException for the first of id, path, order still absent. Encoding
 * always writes all three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object NewsImageSerializer : GeneratedSerializer<Image> {
    /**
     * Indices 0, 1 and 2 set here are the ones the when branches, the encode calls and
     * childSerializers rely on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("market.ruplay.store.core.data.responses.NewsResponse.Data.Image") {
            element<String>("id", isOptional = false)
            element<String>("path", isOptional = false)
            element<Int>("order", isOptional = false)
        }



    override fun deserialize(decoder: Decoder): Image {
        var id: String? = null
        var path: String? = null
        var order: Int? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        loop@ while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> reading = false
                0 -> id = composite.decodeStringElement(descriptor, 0)
                1 -> path = composite.decodeStringElement(descriptor, 1)
                2 -> order = composite.decodeIntElement(descriptor, 2)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the object before the required-element checks below.
        composite.endStructure(descriptor)
        // Checks run in argument order, so input {"path":"a"} fails on id before order is looked
        // at.
        return Image(
            id ?: throw MissingFieldException("id", descriptor.serialName),
            path ?: throw MissingFieldException("path", descriptor.serialName),
            order ?: throw MissingFieldException("order", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: Image) {
        val composite = encoder.beginStructure(this.descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.path)
        composite.encodeIntElement(descriptor, 2, value.order)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<Serializer<*>> {
        // Non-null serializers for id, path and order, in descriptor index order.
        return arrayOf(String.serializer(), String.serializer(), Int.serializer())
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> = emptyArray()
}
