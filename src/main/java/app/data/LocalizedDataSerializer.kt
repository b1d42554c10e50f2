/*
 * Converts LocalizedData to and from a format as a structure of four optional, nullable elements:
 * a feature graphic string, an icon string, a list of phone screenshot strings and a whats-new
 * string. The descriptor in init fixes the indices 0 to 3, which the decode loop and the encode
 * steps both use. Decoding tracks seen elements in a bit mask but builds the object through its
 * named-argument constructor, so any absent element simply becomes null. Encoding skips null
 * elements unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object LocalizedDataSerializer : GeneratedSerializer<LocalizedData> {
    override val descriptor: SerialDescriptor
    init {
        // Formats see this serial name rather than the Kotlin class name. The element count 4 must
        // match the four addElement calls.
        val serialDesc = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.IndexResponse.App.LocalizedData", this, 4)
        // The true flag marks all four elements as optional, so an empty structure decodes to an
        // object whose fields are all null.
        serialDesc.addElement("featureGraphic", true)
        serialDesc.addElement("icon", true)
        serialDesc.addElement("phoneScreenshots", true)
        serialDesc.addElement("whatsNew", true)
        descriptor = serialDesc
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * phoneScreenshots uses the list serializer, wrapped in
     * nullable. Its position here must match element index 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tmp0_serialDesc = ListSerializer(StringSerializer)
        return arrayOf<KSerializer<*>>(StringSerializer.nullable, StringSerializer.nullable, tmp0_serialDesc.nullable, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): LocalizedData {
        val serialDesc = this.descriptor
        val input = decoder.beginStructure(serialDesc)
        // A list serializer is built fresh on each call. It reads and writes phoneScreenshots as a
        // list of plain strings.
        val tmp0_serialDesc = ListSerializer(StringSerializer)
        // Bits 1, 2, 4 and 8 stand for indices 0 to 3. An input with only icon and whatsNew gives
        // 2 + 8 = 10.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: List<String>? = null
        var local3: String? = null
        var loop = true
        while (loop) {
            // -1 ends the loop. Elements may arrive in any order, and each one overwrites its
            // local.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    val localLocal0 = local0
                    local0 = input.decodeNullableSerializableElement<String>(serialDesc, 0, StringSerializer, localLocal0)
                    bitMask0 = bitMask0.or(1)
                }
                1 -> {
                    val localLocal1 = local1
                    local1 = input.decodeNullableSerializableElement<String>(serialDesc, 1, StringSerializer, localLocal1)
                    bitMask0 = bitMask0.or(2)
                }
                2 -> {
                    val localLocal2 = local2
                    // The previous list is passed in, so a repeated phoneScreenshots key goes to
                    // the list serializer along with the list read earlier.
                    local2 = input.decodeNullableSerializableElement<List<String>>(serialDesc, 2, tmp0_serialDesc, localLocal2)
                    bitMask0 = bitMask0.or(4)
                }
                3 -> {
                    val localLocal3 = local3
                    local3 = input.decodeNullableSerializableElement<String>(serialDesc, 3, StringSerializer, localLocal3)
                    bitMask0 = bitMask0.or(8)
                }
                else -> {
                    // Only indices 0 to 3 exist, so any other index aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // The mask collected above is not passed on. The result depends only on the four locals,
        // with absent elements left null.
        return LocalizedData(featureGraphic = local0, icon = local1, phoneScreenshots = local2, whatsNew = local3)
    }

    override fun serialize(encoder: Encoder, value: LocalizedData) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)
        val tmp0_serialDesc = ListSerializer(StringSerializer)
        // When the format asks for defaults, the element is written even if null. Otherwise it is
        // written only when non-null, so null fields produce no key.
        if (output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.featureGraphic)
        }
        else {
            if (value.featureGraphic != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.featureGraphic)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.icon)
        }
        else {
            if (value.icon != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.icon)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2)) {
            // The screenshot list goes through the same list serializer used for decoding, which
            // keeps both directions symmetric.
            output.encodeNullableSerializableElement<List<String>>(serialDesc, 2, tmp0_serialDesc, value.phoneScreenshots)
        }
        else {
            if (value.phoneScreenshots != null) {
                output.encodeNullableSerializableElement<List<String>>(serialDesc, 2, tmp0_serialDesc, value.phoneScreenshots)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.whatsNew)
        }
        else {
            if (value.whatsNew != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.whatsNew)
            }
        }
        // endStructure runs after all four element checks and closes the structure opened above.
        output.endStructure(serialDesc)
    }
}
