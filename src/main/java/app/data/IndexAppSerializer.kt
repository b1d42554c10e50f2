/*
 * Converts IndexResponse.App to and from a format as a structure of 13 optional, nullable
 * elements, covering author, categories, version code, texts, dates, icon, package name and a
 * per-language map of LocalizedData. The descriptor fixes each element's index, and
 * childSerializers, deserialize and serialize must keep that index order. Two elements, categories
 * and localized, use serializers taken from the serializers array on IndexResponse.App; the rest
 * use the library's String and Long serializers. Decoding collects whatever elements appear, with
 * a bit per index, and hands that mask to the App constructor together with the values. Encoding
 * writes a null element only when the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object IndexAppSerializer : GeneratedSerializer<IndexResponse.App> {
    override val descriptor: SerialDescriptor
    init {
        // Formats see only this serial name, not the Kotlin class name. The count 13 must equal
        // the addElement calls that follow.
        val serialDesc = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.IndexResponse.App", this, 13)
        // The true flag marks every element as optional, so input that lacks any of them is still
        // accepted.
        serialDesc.addElement("authorName", true)
        serialDesc.addElement("categories", true)
        serialDesc.addElement("suggestedVersionCode", true)
        serialDesc.addElement("description", true)
        serialDesc.addElement("license", true)
        serialDesc.addElement("name", true)
        serialDesc.addElement("summary", true)
        serialDesc.addElement("webSite", true)
        serialDesc.addElement("added", true)
        serialDesc.addElement("icon", true)
        serialDesc.addElement("packageName", true)
        serialDesc.addElement("lastUpdated", true)
        serialDesc.addElement("localized", true)
        descriptor = serialDesc
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // This array is read by element index: slot 1 holds the categories serializer and slot 12
        // holds the localized map serializer. The same slots are used in deserialize and
        // serialize.
        val tmp0_serialDesc = IndexResponse.App.serializers
        // Each entry is wrapped in nullable because every property may be null, and position n
        // must serve element n. For example, the LongSerializer entries at positions 8 and 11
        // match added and lastUpdated.
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            tmp0_serialDesc[1].nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            tmp0_serialDesc[12].nullable
        )
    }

    override fun deserialize(decoder: Decoder): IndexResponse.App {
        val serialDesc = this.descriptor
        val input = decoder.beginStructure(serialDesc)
        val tmp0_serialDesc = IndexResponse.App.serializers
        // Each element sets bit 1 shl index. If an input holds only name at index 5 and
        // packageName at index 10, the mask ends as 32 + 1024 = 1056.
        var bitMask0 = 0
        // Every local starts as null, so an element that never appears reaches the constructor as
        // null with its bit clear.
        var local0: String? = null
        var local1: List<Category>? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: Long? = null
        var local9: String? = null
        var local10: String? = null
        var local11: Long? = null
        var local12: Map<String, LocalizedData>? = null

        var loop = true
        while (loop) {
            // A return of -1 means the structure is exhausted. Any other value is the index of the
            // element just found, in input order rather than descriptor order.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    val localLocal0 = local0
                    // An explicit null in the input still sets the bit. An absent element and a
                    // present null therefore differ only in the mask.
                    local0 = input.decodeNullableSerializableElement<String>(serialDesc, 0, StringSerializer, localLocal0)
                    bitMask0 = bitMask0.or(1)
                }
                1 -> {
                    val localLocal1 = local1
                    // The current list is passed as the previous value, so a repeated key is
                    // handed to the list serializer along with what it already built.
                    local1 = input.decodeNullableSerializableElement<List<Category>>(serialDesc, 1, tmp0_serialDesc[1], localLocal1)
                    bitMask0 = bitMask0.or(2)
                }
                2 -> {
                    val localLocal2 = local2
                    local2 = input.decodeNullableSerializableElement<String>(serialDesc, 2, StringSerializer, localLocal2)
                    bitMask0 = bitMask0.or(4)
                }
                3 -> {
                    val localLocal3 = local3
                    local3 = input.decodeNullableSerializableElement<String>(serialDesc, 3, StringSerializer, localLocal3)
                    bitMask0 = bitMask0.or(8)
                }
                4 -> {
                    val localLocal4 = local4
                    local4 = input.decodeNullableSerializableElement<String>(serialDesc, 4, StringSerializer, localLocal4)
                    bitMask0 = bitMask0.or(16)
                }
                5 -> {
                    val localLocal5 = local5
                    local5 = input.decodeNullableSerializableElement<String>(serialDesc, 5, StringSerializer, localLocal5)
                    bitMask0 = bitMask0.or(32)
                }
                6 -> {
                    val localLocal6 = local6
                    local6 = input.decodeNullableSerializableElement<String>(serialDesc, 6, StringSerializer, localLocal6)
                    bitMask0 = bitMask0.or(64)
                }
                7 -> {
                    val localLocal7 = local7
                    local7 = input.decodeNullableSerializableElement<String>(serialDesc, 7, StringSerializer, localLocal7)
                    bitMask0 = bitMask0.or(128)
                }
                8 -> {
                    val localLocal8 = local8
                    // added and lastUpdated, at indices 8 and 11, are the only elements read as
                    // Long.
                    local8 = input.decodeNullableSerializableElement<Long>(serialDesc, 8, LongSerializer, localLocal8)
                    bitMask0 = bitMask0.or(256)
                }
                9 -> {
                    val localLocal9 = local9
                    local9 = input.decodeNullableSerializableElement<String>(serialDesc, 9, StringSerializer, localLocal9)
                    bitMask0 = bitMask0.or(512)
                }
                10 -> {
                    val localLocal10 = local10
                    local10 = input.decodeNullableSerializableElement<String>(serialDesc, 10, StringSerializer, localLocal10)
                    bitMask0 = bitMask0.or(1024)
                }
                11 -> {
                    val localLocal11 = local11
                    local11 = input.decodeNullableSerializableElement<Long>(serialDesc, 11, LongSerializer, localLocal11)
                    bitMask0 = bitMask0.or(2048)
                }
                12 -> {
                    val localLocal12 = local12
                    // The localized map is keyed by String, and each value is decoded through the
                    // LocalizedData serializer held in slot 12.
                    local12 = input.decodeNullableSerializableElement<Map<String, LocalizedData>>(serialDesc, 12, tmp0_serialDesc[12], localLocal12)
                    bitMask0 = bitMask0.or(4096)
                }
                else -> {
                    // Indices beyond 12 cannot be mapped to a property, so decoding stops with an
                    // exception.
                    throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the loop, so the format can finish reading the structure before
        // the object is built.
        input.endStructure(serialDesc)
        // The mask comes first, and the values follow in descriptor index order. Reordering these
        // arguments would put values into the wrong properties.
        return IndexResponse.App(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12)
    }

    override fun serialize(encoder: Encoder, value: IndexResponse.App) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)
        val tmp0_serialDesc = IndexResponse.App.serializers
        // Every element follows the same rule. If the format wants defaults, the value is written
        // even when null. Otherwise it is written only when non-null, so null fields leave no key
        // in the output.
        if (output.shouldEncodeElementDefault(serialDesc, 0)) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.authorName)
        }
        else {
            if (value.authorName != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.authorName)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1)) {
            // Categories are written through the same array slot used for decoding, so both
            // directions share one element serializer.
            output.encodeNullableSerializableElement<List<Category>>(serialDesc, 1, tmp0_serialDesc[1], value.categories)
        }
        else {
            if (value.categories != null) {
                output.encodeNullableSerializableElement<List<Category>>(serialDesc, 1, tmp0_serialDesc[1], value.categories)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.suggestedVersionCode)
        }
        else {
            if (value.suggestedVersionCode != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.suggestedVersionCode)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.description)
        }
        else {
            if (value.description != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.description)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, value.license)
        }
        else {
            if (value.license != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, value.license)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, value.name)
        }
        else {
            if (value.name != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, value.name)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, value.summary)
        }
        else {
            if (value.summary != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, value.summary)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer, value.webSite)
        }
        else {
            if (value.webSite != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer, value.webSite)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8)) {
            // added is encoded with LongSerializer to match its Long? type and the descriptor
            // entry at index 8.
            output.encodeNullableSerializableElement(serialDesc, 8, LongSerializer, value.added)
        }
        else {
            if (value.added != null) {
                output.encodeNullableSerializableElement(serialDesc, 8, LongSerializer, value.added)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer, value.icon)
        }
        else {
            if (value.icon != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer, value.icon)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10)) {
            // packageName receives no special handling here; like the other elements, it is
            // omitted when null unless defaults are requested.
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer, value.packageName)
        }
        else {
            if (value.packageName != null) {
                output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer, value.packageName)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11)) {
            output.encodeNullableSerializableElement(serialDesc, 11, LongSerializer, value.lastUpdated)
        }
        else {
            if (value.lastUpdated != null) {
                output.encodeNullableSerializableElement(serialDesc, 11, LongSerializer, value.lastUpdated)
            }
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12)) {
            // The localized map is written through slot 12, which encodes each LocalizedData value
            // as a nested structure.
            output.encodeNullableSerializableElement<Map<String, LocalizedData>>(serialDesc, 12, tmp0_serialDesc[12], value.localized)
        }
        else {
            if (value.localized != null) {
                output.encodeNullableSerializableElement<Map<String, LocalizedData>>(serialDesc, 12, tmp0_serialDesc[12], value.localized)
            }
        }
        // endStructure closes the structure opened above and must run after all thirteen element
        // checks.
        output.endStructure(serialDesc)
    }
}
