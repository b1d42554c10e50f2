/*
 * Reads and writes ProductInfo as four required elements: two booleans, a float price and a
 * purchase boolean. The descriptor built in init fixes the element names and indices that
 * childSerializers, serialize and deserialize all share. Deserialize accepts the elements in any
 * order, marks each index it sees with a bit, and fails unless all four appear. It then builds
 * ProductInfo with positional arguments.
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

object ProductInfoSerializer : GeneratedSerializer<ProductInfo> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // One Boolean serializer instance is reused for all three boolean elements.
        val boolSerializer = Boolean.serializer()
        return arrayOf(
            boolSerializer,     // 0
            boolSerializer,     // 1
            Float.serializer(), // 2
            boolSerializer      // 3
        )
    }

    override fun deserialize(decoder: Decoder): ProductInfo {
        var bits = 0
        var inapp = false
        var paid = false
        var price = 0f
        var purchased = false

        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        while (true) {
            val index = composite.decodeElementIndex(desc)
            if (index == -1) break
            when (index) {
                0 -> {
                    // Index 0 is the paid flag; it must stay matched to the first constructor
                    // argument and to paidFlag in serialize.
                    paid = composite.decodeBooleanElement(desc, 0)
                    bits = bits or 1
                }

                1 -> {
                    inapp = composite.decodeBooleanElement(desc, 1)
                    bits = bits or 2
                }

                2 -> {
                    price = composite.decodeFloatElement(desc, 2)
                    bits = bits or 4
                }

                3 -> {
                    purchased = composite.decodeBooleanElement(desc, 3)
                    bits = bits or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)

        // 15 is bits 1, 2, 4 and 8 combined. For example, a missing price leaves 11 and raises the
        // missing-field exception.
        val full = 15
        if (bits != full) throwMissingFieldException(bits, full, desc)

        // The arguments are positional and three of them are Boolean, so reordering ProductInfo's
        // constructor would mix up the flags without a compile error.
        return ProductInfo(paid, inapp, price, purchased)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: ProductInfo) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        composite.encodeBooleanElement(desc, 0, value.paidFlag)
        composite.encodeBooleanElement(desc, 1, value.inappFlag)
        composite.encodeFloatElement(desc, 2, value.price)
        composite.encodeBooleanElement(desc, 3, value.isPurchased)

        composite.endStructure(desc)
    }

    override val descriptor: SerialDescriptor

    init {
        val plugin =
            PluginGeneratedSerialDescriptor("market.ruplay.store.models.App.ProductInfo", this, 4)
        // These names are the keys that formats read and write for indices 0 to 3.
        plugin.addElement("paidFlag", false)
        plugin.addElement("inappFlag", false)
        plugin.addElement("price", false)
        plugin.addElement("isPurchased", false)
        descriptor = plugin
    }
}
