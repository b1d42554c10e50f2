/*
 * Reads and writes ProductJson as a six-element structure named "product". The descriptor fixes
 * element indices 0 to 5, and childSerializers, deserialize and serialize all follow that same
 * order: three required strings, then a nullable order id, a nullable quantity and a nullable
 * developer payload. Decoding takes element indices in whatever order the decoder reports them and
 * records each decoded field as a bit. It then passes that bitmask, together with the values, to
 * ProductJson's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.json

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

@OptIn(InternalSerializationApi::class)
object ProductJsonSerializer : GeneratedSerializer<ProductJson> {

    /**
     * The position at which each name is added is the index that the reads and writes below use.
     * Every element is registered with the optional flag false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("product", this, 6).apply {
            addElement("invoiceId", false)
            addElement("purchaseId", false)
            addElement("productId", false)
            addElement("orderId", false)
            addElement("quantity", false)
            addElement("developerPayload", false)
        }

    /**
     * Entries must line up with the descriptor indices. The last three are wrapped in nullable, so
     * order id, quantity and developer payload accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            Int.serializer().nullable,
            stringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ProductJson {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var orderId: String? = null
        var quantity: Int? = null
        var developerPayload: String? = null
        var invoiceId: String? = null
        var purchaseId: String? = null
        var productId: String? = null
        // Bit n is set when element n is decoded. For example, if only invoiceId, purchaseId and
        // productId are present, the mask is 1 or 2 or 4 = 7; with all six it is 0x3F.
        var seen = 0
        var readNext = true
        while (readNext) {
            when (val index = composite.decodeElementIndex(desc)) {
                // -1 marks the end of the structure
                -1 -> readNext = false
                0 -> {
                    invoiceId = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    purchaseId = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    productId = composite.decodeStringElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The current value is passed as the previous value, so a repeated key is
                    // decoded with the earlier result available to the decoder.
                    orderId = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), orderId)
                    seen = seen or 8
                }
                4 -> {
                    quantity = composite.decodeNullableSerializableElement(desc, 4, Int.serializer(), quantity)
                    seen = seen or 0x10
                }
                5 -> {
                    developerPayload =
                        composite.decodeNullableSerializableElement(desc, 5, String.serializer(), developerPayload)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // The arguments follow ProductJson's parameter order, not descriptor order: the mask
        // first, then quantity, the three ids, the order id and the payload.
        return ProductJson(seen, quantity, invoiceId, purchaseId, productId, orderId, developerPayload)
    }

    /**
     * Every element is handed to the encoder in index order 0 to 5, null ones included, matching
     * the descriptor.
     */
    override fun serialize(encoder: Encoder, value: ProductJson) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.invoiceId)
        composite.encodeStringElement(desc, 1, value.purchaseId)
        composite.encodeStringElement(desc, 2, value.productId)
        val stringSerializer = String.serializer()
        composite.encodeNullableSerializableElement(desc, 3, stringSerializer, value.orderId)
        composite.encodeNullableSerializableElement(desc, 4, Int.serializer(), value.quantity)
        composite.encodeNullableSerializableElement(desc, 5, stringSerializer, value.developerPayload)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
