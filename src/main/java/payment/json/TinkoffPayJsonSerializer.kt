/*
 * Reads and writes TinkoffPayJson as a one-element structure named "tinkoff_p", whose only field
 * is the boolean "is_successful". DescriptorFactory lists it among the payment-type subclass
 * serializers, so it handles that variant whenever the sealed serializer reads or writes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.json

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TinkoffPayJsonSerializer : GeneratedSerializer<TinkoffPayJson> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tinkoff_p", this, 1).apply {
            addElement("is_successful", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): TinkoffPayJson {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var readNext = true
        var seen = 0
        // If the key never appears, the loop ends with isSuccessful still false and seen still 0,
        // and the constructor receives those values.
        var isSuccessful = false
        while (readNext) {
            when (val index = composite.decodeElementIndex(desc)) {
                // -1 marks the end of the structure
                -1 -> readNext = false
                0 -> {
                    isSuccessful = composite.decodeBooleanElement(desc, 0)
                    // A plain assignment is enough because there is only one field; this sets bit
                    // 0 of the presence mask.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // The presence mask goes first, ahead of the decoded value.
        return TinkoffPayJson(seen, isSuccessful)
    }

    override fun serialize(encoder: Encoder, value: TinkoffPayJson) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeBooleanElement(desc, 0, value.isSuccessful)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
