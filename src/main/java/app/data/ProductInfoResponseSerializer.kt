/*
 * Serializer for ResponseBody, named "ProductInfoResponse" in its descriptor, covering a paid
 * flag, an in-app flag, a price and a purchased flag. Each element is optional and nullable.
 * Decoding starts every value at null, fills those whose keys appear, and passes all four to the
 * ResponseBody constructor without tracking which were present. Encoding writes only non-null
 * values unless the format is set to encode defaults, so a null and an absent key give the same
 * output.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ProductInfoResponseSerializer : GeneratedSerializer<ResponseBody> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.ProductInfoResponse", this, 4).apply {
            addElement("paidFlag", true)
            addElement("inappFlag", true)
            addElement("price", true)
            addElement("purchased", true)
        }

    /**
     * The order matches element indexes 0 to 3: three nullable Booleans, with a nullable Float at
     * index 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        FloatSerializer.nullable,
        BooleanSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ResponseBody {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // null is also each constructor default, so a missing key and an explicit null decode the
        // same way.
        var paidFlag: Boolean? = null
        var inappFlag: Boolean? = null
        var price: Float? = null
        var purchased: Boolean? = null
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    paidFlag = composite.decodeNullableSerializableElement(desc, 0, BooleanSerializer, paidFlag)
                }
                1 -> {
                    inappFlag = composite.decodeNullableSerializableElement(desc, 1, BooleanSerializer, inappFlag)
                }
                2 -> {
                    // Example: input {"price":99.5} leaves the three flags null and yields
                    // ResponseBody(null, null, 99.5f, null).
                    price = composite.decodeNullableSerializableElement(desc, 2, FloatSerializer, price)
                }
                3 -> {
                    purchased = composite.decodeNullableSerializableElement(desc, 3, BooleanSerializer, purchased)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Arguments go by position, in the constructor's parameter order: paidFlag, inappFlag,
        // price, purchased.
        return ResponseBody(paidFlag, inappFlag, price, purchased)
    }

    override fun serialize(encoder: Encoder, value: ResponseBody) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Encoding that example back under default settings writes only "price", since each null
        // flag fails both tests.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.paidFlag != null) {
            composite.encodeNullableSerializableElement(desc, 0, BooleanSerializer, value.paidFlag)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.inappFlag != null) {
            composite.encodeNullableSerializableElement(desc, 1, BooleanSerializer, value.inappFlag)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.price != null) {
            composite.encodeNullableSerializableElement(desc, 2, FloatSerializer, value.price)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.purchased != null) {
            composite.encodeNullableSerializableElement(desc, 3, BooleanSerializer, value.purchased)
        }
        composite.endStructure(desc)
    }

}
