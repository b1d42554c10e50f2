/*
 * Converts ApplicationSection to and from any kotlinx.serialization format through a four-element
 * descriptor: id, order, title and apps, all optional. The descriptor fixes indices 0 to 3,
 * childSerializers lists serializers in that same order, and deserialize and serialize refer to
 * each element by that index. Decoding reads whatever elements the input holds and leaves absent
 * ones at null, or at 0 for order. Encoding leaves out elements that still hold those values
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ApplicationSectionSerializer : GeneratedSerializer<ApplicationSection> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("APPLICATION", this, 4).apply {
            // The true flag marks the element optional, so input may omit the key; the order of
            // the addElement calls fixes each element's index.
            addElement("id", true)
            addElement("order", true)
            addElement("title", true)
            addElement("apps", true)
        }

    /**
     * Entry i must be the serializer for element i; apps reuses entry 3 of
     * ApplicationSection.serializers, wrapped as nullable.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        String.serializer().nullable,
        Int.serializer(),
        String.serializer().nullable,
        (ApplicationSection.serializers[3] as KSerializer<List<Any?>>).nullable
    )

    override fun deserialize(decoder: Decoder): ApplicationSection {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = ApplicationSection.serializers

        var id: String? = null
        // order is a non-null Int, so an absent key leaves 0, the same value serialize treats as
        // the default.
        var order = 0
        var title: String? = null
        var apps: List<Any?>? = null
        var flag = true
        var index = 0

        // Elements arrive in input order, not index order; a key seen twice is decoded again and
        // its later value replaces the earlier one.
        while (flag) {
            val elemIdx = input.decodeElementIndex(desc)
            when (elemIdx) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    id = input.decodeNullableSerializableElement(desc, 0, String.serializer(), id)
                    // Bit n of index records that element n was read, here bit 0 with value 1.
                    index = index or 1
                }
                1 -> {
                    order = input.decodeIntElement(desc, 1)
                    index = index or 2
                }
                2 -> {
                    title = input.decodeNullableSerializableElement(desc, 2, String.serializer(), title)
                    index = index or 4
                }
                3 -> {
                    apps = input.decodeNullableSerializableElement(desc, 3, serializers[3], apps) as List<Any?>?
                    index = index or 8
                }
                else -> throw UnknownFieldException(elemIdx)
            }
        }

        input.endStructure(desc)
        // Example: input holding only order 5 yields ApplicationSection(null, 5, null, null).
        return ApplicationSection(id, order, title, apps)
    }

    override fun serialize(encoder: Encoder, value: ApplicationSection) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val companion = ApplicationSection.Companion

        // Each element is written only if the format encodes defaults or the value differs from
        // its default, so under Json's default settings a section with order 0 and every other
        // field null becomes an empty object.
        if (output.shouldEncodeElementDefault(desc, 0) || value.id != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.id)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.order != 0) {
            output.encodeIntElement(desc, 1, value.order)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.title != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.apps != null) {
            output.encodeNullableSerializableElement(desc, 3, ApplicationSection.serializers[3] as KSerializer<List<Any?>>, value.apps)
        }
        output.endStructure(desc)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
