/*
 * Converts AppDetailsResponse to and from a structure whose only key is "data", and hands that key
 * to AppDetailsDataSerializer. Decoding reads element indexes until the decoder reports the end.
 * It records in a bit mask which elements arrived and passes that mask with the value to the
 * AppDetailsResponse constructor. Encoding always writes the single element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AppDetailsResponseSerializer : GeneratedSerializer<AppDetailsResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.AppDetailsResponse", this, 1).apply {
            // false marks "data" as not optional in the descriptor.
            addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AppDetailsDataSerializer)

    override fun deserialize(decoder: Decoder): AppDetailsResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var bitMask = 0
        var data: AppData? = null
        var reading = true
        while (reading) {
            // -1 is the decoder's end-of-structure index, and any index other than 0 or -1 is
            // rejected below.
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The value from an earlier "data" key, or null, is passed as the previous
                    // value of this decode.
                    data = composite.decodeSerializableElement(desc, 0, AppDetailsDataSerializer, data)
                    bitMask = bitMask or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // If "data" never appeared, data is null and the mask here is 0.
        return AppDetailsResponse(bitMask, data)
    }

    override fun serialize(encoder: Encoder, value: AppDetailsResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeSerializableElement(desc, 0, AppDetailsDataSerializer, value.data)
        composite.endStructure(desc)
    }

}
