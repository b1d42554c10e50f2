/*
 * Encodes EditReviewRequestBody with text at element index 0 and rate at index 1. deserialize
 * fills them from any key order and rejects absent ones, and serialize writes them in index order.
 * The file annotations open the internal kotlinx.serialization API used here.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object EditReviewRequestBodySerializer :
    GeneratedSerializer<EditReviewRequestBody> {
    /**
     * Both elements are marked non-optional (false). The first argument is the serialName that
     * MissingFieldException reports.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.models.EditReviewRequestBody", this, 2)
            .also {
                it.addElement("text", false)
                it.addElement("rate", false)
            }

    /**
     * The order must match the descriptor indices: String for text, Int for rate.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            IntSerializer,
        )

    override fun deserialize(decoder: Decoder): EditReviewRequestBody {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var text: String? = null
        var rate: Int? = null
        var continueDecoding = true
        // The decoder yields element indices until DECODE_DONE. A repeated index overwrites the
        // earlier value, and any index past 1 throws UnknownFieldException.
        while (continueDecoding) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    continueDecoding = false
                }

                0 -> {
                    text = input.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    rate = input.decodeIntElement(descriptor, 1)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the null checks, so a missing text or rate throws
        // MissingFieldException only after all input is read.
        input.endStructure(descriptor)
        return EditReviewRequestBody(
            text ?: throw MissingFieldException("text", descriptor.serialName),
            rate ?: throw MissingFieldException("rate", descriptor.serialName)
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: EditReviewRequestBody,
    ) {
        val descriptor = descriptor
        // Writes text and then rate, at the same indices deserialize reads.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.text)
        output.encodeIntElement(descriptor, 1, value.rate)
        output.endStructure(descriptor)
    }
}
