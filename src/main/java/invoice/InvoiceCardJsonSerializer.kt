/*
 * Converts InvoiceCardJson to and from a structured format such as JSON, written in the shape the
 * serialization plugin emits. The descriptor fixes eight elements whose indexes 0–7 line up with
 * the constructor arguments, childSerializers, the when branches in deserialize and the writes in
 * serialize, so all four must change together. Decoding takes keys in whatever order the input
 * gives, records each one in a bit mask and then insists on card_id. Encoding always writes
 * card_id and writes the other fields only when they are non-null or when the format asks for
 * defaults.
 */
package invoice

import app.invoice.model.PaymentWay
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode")
object InvoiceCardJsonSerializer : GeneratedSerializer<InvoiceCardJson> {
    /**
     * Element order here defines the indexes used everywhere below; the boolean marks a key as
     * optional, so only card_id (false) is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.invoice.InvoiceCardJson", this, 8).apply {
        addElement("card_id", false)
        addElement("masked_pan", true)
        addElement("payment_system", true)
        addElement("payment_way_code", true)
        addElement("image", true)
        addElement("bank_info", true)
        addElement("loyalty_perhaps", true)
        addElement("loyalty", true)
    }

    /**
     * Must list one serializer per descriptor element, in descriptor order; the payment way entry
     * is AdSlot, matching the serializer passed at index 3 in both deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer().nullable, String.serializer().nullable, AdSlot.nullable, String.serializer().nullable, AppInfoSerializer.nullable, Boolean.serializer().nullable, InvoiceCardLoyaltyInfoJson.serializer().nullable)

    /**
     * Starts from defaults (0 and nulls) and overwrites each variable as its key arrives; a key
     * present twice is decoded again, and its later value replaces the earlier one.
     */
    override fun deserialize(decoder: Decoder): InvoiceCardJson {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var cardId = 0
        var maskedPan: String? = null
        var paymentSystem: String? = null
        var paymentWay: PaymentWay? = null
        var image: String? = null
        var bankInfo: AppInfo? = null
        var loyaltyAvailability: Boolean? = null
        var loyalty: InvoiceCardLoyaltyInfoJson? = null
        var decodeElement = true
        // bit mask of the element indexes read so far
        var i = 0
        while (decodeElement) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decodeElement = false
                0 -> {
                    // Each branch sets bit 1 shl index. For example, card_id sets 1 and image sets
                    // 16, so input with just those two keys leaves the mask at 17.
                    cardId = compositeDecoder.decodeIntElement(descriptor, 0)
                    i = i or 1
                }

                1 -> {
                    maskedPan = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), maskedPan)
                    i = i or 2
                }

                2 -> {
                    paymentSystem = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), paymentSystem)
                    i = i or 4
                }

                3 -> {
                    paymentWay = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, AdSlot, paymentWay)
                    i = i or 8
                }

                4 -> {
                    image = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), image)
                    i = i or 16
                }

                5 -> {
                    bankInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, AppInfoSerializer, bankInfo)
                    i = i or 32
                }

                6 -> {
                    loyaltyAvailability = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), loyaltyAvailability)
                    i = i or 64
                }

                7 -> {
                    loyalty = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, InvoiceCardLoyaltyInfoJson.serializer(), loyalty)
                    i = i or 128
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the object on the decoder before the required-field check and the construction
        // below.
        compositeDecoder.endStructure(descriptor)
        // "card_id" is required
        if (1 != (i and 1)) {
            throwMissingFieldException(i, 1, descriptor)
        }
        return InvoiceCardJson(cardId, maskedPan, paymentSystem, paymentWay, image, bankInfo, loyaltyAvailability, loyalty)
    }

    override fun serialize(encoder: Encoder, value: InvoiceCardJson) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeIntElement(descriptor, 0, value.id)
        // A null field is left out of the output unless shouldEncodeElementDefault returns true,
        // as it does for Json with encodeDefaults; an explicit null is then written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.maskedNumber != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.maskedNumber)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.paymentSystem != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.paymentSystem)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.paymentWay != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, AdSlot, value.paymentWay)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.image != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.image)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.bankInfo != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, AppInfoSerializer, value.bankInfo)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.loyaltyAvailability != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.loyaltyAvailability)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.loyalty != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 7, InvoiceCardLoyaltyInfoJson.serializer(), value.loyalty)
        }
        beginStructure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
