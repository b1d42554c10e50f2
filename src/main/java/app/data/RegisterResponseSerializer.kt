/*
 * Codec for RegisterResponse with one required element whose value is a TokenData. Decoding loops
 * over element indexes until the end marker and marks the element in bit 0x1 when it appears. It
 * then passes that mask with the decoded value to the RegisterResponse constructor. Encoding
 * writes the element every time.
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

/**
 * Reads and writes a single key, "data", through TokenData.serializer().
 */
object RegisterResponseSerializer : GeneratedSerializer<RegisterResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.RegisterResponse", this, 1).apply {
            // false marks "data" as required in the descriptor, but deserialize itself does not
            // check that the key arrived.
            addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TokenData.serializer(),
    )

    override fun deserialize(decoder: Decoder): RegisterResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var bitMask = 0
        var data: TokenData? = null
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    data = composite.decodeSerializableElement(desc, 0, TokenData.serializer(), data)
                    bitMask = bitMask or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // If "data" is absent, this passes mask 0 and null data.
        return RegisterResponse(bitMask, data)
    }

    override fun serialize(encoder: Encoder, value: RegisterResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Written with no default check because the element has no default in the descriptor.
        composite.encodeSerializableElement(desc, 0, TokenData.serializer(), value.data)
        composite.endStructure(desc)
    }

}
