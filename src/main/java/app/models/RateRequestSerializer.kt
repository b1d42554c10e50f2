/*
 * Reads and writes RateRequest as a required integer rate plus an optional text. The descriptor in
 * init marks text as optional, and both directions rely on that: serialize may omit text when it
 * is empty, and deserialize fills in an empty string when text is absent. Only a missing rate
 * makes decoding fail.
 */
@file:OptIn(InternalSerializationApi::class)
// UnknownFieldException and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.descriptors.*

object RateRequestSerializer : GeneratedSerializer<RateRequest> {
    override val descriptor: SerialDescriptor

    // The order is rate, then text, matching descriptor indices 0 and 1.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: RateRequest) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeIntElement(desc, 0, value.rate)

        // the optional text is written only when it differs from its default or defaults are encoded
        val shouldEncodeReview = composite.shouldEncodeElementDefault(desc, 1)
        val currentReview = value.text
        // For example, with default encoding off, text "" is skipped while text "ok" is always
        // written.
        if (shouldEncodeReview || currentReview != "") {
            composite.encodeStringElement(desc, 1, currentReview)
        }
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): RateRequest {
        // Bit 1 marks that rate was seen and bit 2 marks text.
        var flag = 0
        var rating = 0
        var text: String? = null

        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        while (true) {
            val fieldIndex = composite.decodeElementIndex(desc)
            if (fieldIndex == -1) break
            when (fieldIndex) {
                0 -> {
                    rating = composite.decodeIntElement(desc, 0)
                    flag = flag or 1
                }
                1 -> {
                    text = composite.decodeStringElement(desc, 1)
                    flag = flag or 2
                }
                else -> throw UnknownFieldException(fieldIndex)
            }
        }

        composite.endStructure(desc)

        // only the rate is required
        val mask = 1
        // Only bit 1 is tested, so input holding only text fails, while input holding only rate
        // passes with flag 1.
        if ((flag and mask) != mask) {
            throwMissingFieldException(flag, mask, desc)
        }

        return RateRequest(
            rate = rating,
            text = text ?: ""
        )
    }

    init {
        val plugin = PluginGeneratedSerialDescriptor("market.ruplay.store.models.RateRequest", this, 2)
        plugin.addElement("rate", false)
        // Passing true marks text as optional, so a missing text is not reported as a missing
        // field.
        plugin.addElement("text", true)
        descriptor = plugin
    }
}
