/*
 * Encodes and decodes Compilation through kotlinx.serialization's GeneratedSerializer interface,
 * and the file-level suppression lets it reach library members that visibility rules would
 * otherwise hide. The descriptor, childSerializers, serialize and deserialize all address the
 * eight properties by indices 0 to 7 in constructor order, so a moved or added property must
 * change in all four. Decoding gathers values into nullable locals and marks arrivals in a
 * bitmask. It builds the object only when the seven required values are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object CompilationSerializer : GeneratedSerializer<Compilation> {
    /**
     * Element order here fixes each index; the true flag marks only key as optional, and passing
     * this lets the descriptor take element types from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.models.Compilation", this, 8).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("appCount", false)
            addElement("color", false)
            addElement("miniIcon", false)
            addElement("fullIcon", false)
            addElement("bgType", false)
            addElement("key", true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    /**
     * Must list one serializer per element in descriptor order; index 6 is Layout's, the rest
     * match String or Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Layout.Companion.serializer(),
            String.serializer(),
        )

    override fun serialize(encoder: Encoder, value: Compilation) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeIntElement(descriptor, 2, value.appCount)
        composite.encodeStringElement(descriptor, 3, value.color)
        composite.encodeStringElement(descriptor, 4, value.miniIcon)
        composite.encodeStringElement(descriptor, 5, value.fullIcon)
        composite.encodeSerializableElement(descriptor, 6, Layout.Companion.serializer(), value.bgType)
        // "key" is only written when it differs from its default (the id)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.key != value.id) {
            // With a format that skips defaults, id "a" and key "a" writes seven elements, while
            // key "b" also writes element 7.
            composite.encodeStringElement(descriptor, 7, value.key)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Compilation {
        var active = true
        // Bit n is set once element n is read; all seven required elements give 0x7F, which is
        // 127.
        var seen = 0
        var id: String? = null
        var name: String? = null
        // Int cannot be null, so 0 is a placeholder; bit 4 in seen proves arrival.
        var appCount = 0
        var color: String? = null
        var miniIcon: String? = null
        var fullIcon: String? = null
        var bgType: Layout? = null
        var key: String? = null

        val composite = decoder.beginStructure(descriptor)
        while (active) {
            // The decoder may report elements in any order; any index outside 0 to 7 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> active = false
                0 -> {
                    id = composite.decodeStringElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    appCount = composite.decodeIntElement(descriptor, index)
                    seen = seen or 4
                }
                3 -> {
                    color = composite.decodeStringElement(descriptor, index)
                    seen = seen or 8
                }
                4 -> {
                    miniIcon = composite.decodeStringElement(descriptor, index)
                    seen = seen or 0x10
                }
                5 -> {
                    fullIcon = composite.decodeStringElement(descriptor, index)
                    seen = seen or 0x20
                }
                6 -> {
                    bgType = composite.decodeSerializableElement(descriptor, index, Layout.Companion.serializer(), bgType)
                    seen = seen or 0x40
                }
                7 -> {
                    key = composite.decodeStringElement(descriptor, index)
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)

        // elements 0..6 are required
        if ((seen and 127) != 127) {
            // Input lacking color gives seen 0x77, failing the mask, so the absent field is
            // reported; key's bit 7 is never checked.
            throwMissingFieldException(seen, 127, descriptor)
        }

        // These !! cannot fail after the mask check, since each bit follows a non-null assignment.
        val requiredId = id!!
        // A missing key falls back to the id, matching the constructor default; id "42" without
        // key decodes with key "42".
        return Compilation(
            id = requiredId,
            name = name!!,
            appCount = appCount,
            color = color!!,
            miniIcon = miniIcon!!,
            fullIcon = fullIcon!!,
            bgType = bgType!!,
            key = key ?: requiredId,
        )
    }
}
