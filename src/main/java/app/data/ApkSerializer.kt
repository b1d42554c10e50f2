/*
 * Converts ProductVersion to and from a thirteen-element structure for kotlinx.serialization
 * formats. The descriptor fixes each element's name and index, and childSerializers, deserialize
 * and serialize all use that same index order, so moving an element in one place means moving it
 * in all of them. Decoding collects values into locals and records which indices arrived in a bit
 * mask. After endStructure it checks the required bits, and only then does it build the
 * ProductVersion. Encoding writes each required element in index order, and writes added and
 * nativeCode only when they are non-null or the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.data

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

object ApkSerializer : GeneratedSerializer<ProductVersion> {
    /**
     * The boolean passed to addElement marks the element optional, so only index 0 (added) and
     * index 5 (nativeCode) may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.IndexResponse.Apk", this, 13).apply {
        addElement("added", true)
        addElement("apkName", false)
        addElement("hash", false)
        addElement("hashType", false)
        addElement("minSdkVersion", false)
        addElement("nativeCode", true)
        addElement("packageName", false)
        addElement("sig", false)
        addElement("signer", false)
        addElement("size", false)
        addElement("targetSdkVersion", false)
        addElement("versionCode", false)
        addElement("versionName", false)
    }
    /**
     * Entry i must be the serializer for element i. The list serializer for nativeCode comes from
     * ProductVersion.fieldSerializers slot 5, and both optional elements are wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val f = ProductVersion.fieldSerializers
        return arrayOf(Long.serializer().nullable, String.serializer(), String.serializer(), String.serializer(), Int.serializer(), (f[5] as KSerializer<List<String>>).nullable, String.serializer(), String.serializer(), String.serializer(), Long.serializer(), Int.serializer(), Long.serializer(), String.serializer())
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * Reads elements in whatever order the decoder reports them, and a repeated element overwrites
     * the earlier value. Any index outside 0..12 other than -1 raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): ProductVersion {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var added: Long? = null
        var nativeCode: List<String>? = null
        var apkName: String? = null
        var hash: String? = null
        var hashType: String? = null
        // Numeric locals start at zero only as placeholders, because the mask check rejects input
        // where these required elements never arrived.
        var minSdkVersion = 0
        var packageName: String? = null
        var sig: String? = null
        var signer: String? = null
        var size = 0L
        var targetSdkVersion = 0
        var versionCode = 0L
        var versionName: String? = null
        var mask = 0
        loop@ while (true) {
            val i = c.decodeElementIndex(desc)
            when (i) {
                0 -> added = c.decodeNullableSerializableElement(desc, 0, Long.serializer(), added)
                5 -> nativeCode = c.decodeNullableSerializableElement(desc, 5, ProductVersion.fieldSerializers[5] as KSerializer<List<String>>, nativeCode)
                6 -> packageName = c.decodeStringElement(desc, 6)
                1 -> apkName = c.decodeStringElement(desc, 1)
                2 -> hash = c.decodeStringElement(desc, 2)
                3 -> hashType = c.decodeStringElement(desc, 3)
                4 -> minSdkVersion = c.decodeIntElement(desc, 4)
                7 -> sig = c.decodeStringElement(desc, 7)
                8 -> signer = c.decodeStringElement(desc, 8)
                9 -> size = c.decodeLongElement(desc, 9)
                10 -> targetSdkVersion = c.decodeIntElement(desc, 10)
                11 -> versionCode = c.decodeLongElement(desc, 11)
                12 -> versionName = c.decodeStringElement(desc, 12)
                -1 -> break@loop
                else -> throw UnknownFieldException(i)
            }
            // Remember which elements were present
            mask = mask or (1 shl i)
        }
        c.endStructure(desc)
        // Every element except "added" and "nativeCode" is required
        if ((mask and 8158) != 8158) throwMissingFieldException(mask, 8158, desc)
        // The !! assertions cannot fail here, since the mask check above has already guaranteed
        // that each of these strings was decoded.
        return ProductVersion(added, apkName!!, hash!!, hashType!!, minSdkVersion, nativeCode, packageName!!, sig!!, signer!!, size, targetSdkVersion, versionCode, versionName!!)
    }
    override fun serialize(encoder: Encoder, value: ProductVersion) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        // With a format that skips defaults, such as Json with its default settings, a null added
        // is left out of the output rather than written as null.
        if (c.shouldEncodeElementDefault(desc, 0) || value.added != null) {
            c.encodeNullableSerializableElement(desc, 0, Long.serializer(), value.added)
        }
        c.encodeStringElement(desc, 1, value.apkName)
        c.encodeStringElement(desc, 2, value.hash)
        c.encodeStringElement(desc, 3, value.hashType)
        c.encodeIntElement(desc, 4, value.minSdkVersion)
        if (c.shouldEncodeElementDefault(desc, 5) || value.nativeCode != null) {
            c.encodeNullableSerializableElement(desc, 5, ProductVersion.fieldSerializers[5] as KSerializer<List<String>>, value.nativeCode)
        }
        c.encodeStringElement(desc, 6, value.packageName)
        c.encodeStringElement(desc, 7, value.sig)
        c.encodeStringElement(desc, 8, value.signer)
        c.encodeLongElement(desc, 9, value.size)
        c.encodeIntElement(desc, 10, value.targetSdkVersion)
        c.encodeLongElement(desc, 11, value.versionCode)
        c.encodeStringElement(desc, 12, value.versionName)
        c.endStructure(desc)
    }
}
