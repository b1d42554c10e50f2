/*
 * Converts CaptchaResponse to and from a structured format as an object with a single required
 * element, data, whose content is handled by CaptchaDataSerializer. Decoding loops until the
 * object ends and fails if data never appeared, while encoding always writes data.
 */
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE as DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object CaptchaResponseSerializer : GeneratedSerializer<CaptchaResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("market.ruplay.store.core.data.responses.CaptchaResponse") {
            // isOptional = false marks data as required, which matches the MissingFieldException
            // thrown in deserialize.
            element("data", CaptchaDataSerializer.descriptor, isOptional = false)
        }


    override fun deserialize(decoder: Decoder): CaptchaResponse {
        var data: CaptchaData? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        loop@ while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                DONE -> reading = false
                // Passes the earlier value as the old value; a repeated data key replaces it.
                0 -> data = composite.decodeSerializableElement(descriptor, 0, CaptchaDataSerializer, data)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Input such as {} ends the loop with data still null, so this throws
        // MissingFieldException naming data and the descriptor's serial name.
        return CaptchaResponse(data ?: throw MissingFieldException("data", descriptor.serialName))
    }

    override fun serialize(encoder: Encoder, value: CaptchaResponse) {
        val composite = encoder.beginStructure(this.descriptor)
        composite.encodeSerializableElement(descriptor, 0, CaptchaDataSerializer, value.data)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<Serializer<*>> {
        return arrayOf(CaptchaDataSerializer)
    }
    override fun typeParametersSerializers(): Array<Serializer<*>> = emptyArray()
}
