/*
 * Converts ApkInfo to and from any kotlinx.serialization format through an eight-element
 * descriptor: name, versionCode, versionName, the two SDK levels, size, hash and hashType. Every
 * element is optional and nullable, so decoding accepts any subset of keys and fills the rest with
 * null. Encoding leaves out null elements unless the format encodes defaults. The descriptor,
 * childSerializers, the decode branches, the encode calls and the ApkInfo constructor call all use
 * the same order 0 to 7, so adding or moving a field means changing all five together.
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

object LatestApkSerializer : GeneratedSerializer<ApkInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.AppResponse.LatestApk", this, 8).apply {
            // The order of these calls fixes indices 0 to 7 used everywhere below, and the true
            // flag lets input omit the key.
            addElement("name", true)
            addElement("versionCode", true)
            addElement("versionName", true)
            addElement("minSdkVersion", true)
            addElement("targetSdkVersion", true)
            addElement("size", true)
            addElement("hash", true)
            addElement("hashType", true)
        }

    /**
     * versionCode and size use Long, so values above Int.MAX_VALUE fit; minSdkVersion and
     * targetSdkVersion are Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ApkInfo {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        var name: String? = null
        var versionCode: Long? = null
        var versionName: String? = null
        var minSdkVersion: Int? = null
        var targetSdkVersion: Int? = null
        var size: Long? = null
        var hash: String? = null
        var hashType: String? = null
        var flag = true
        // index gains bit n when element n is read, with values 1, 2, 4 up to 128 for the eight
        // elements; reading only name and size gives 1 or 32 = 33.
        var index = 0

        // Keys may come in any order; a repeated key is decoded again and the later value
        // overwrites the local.
        while (flag) {
            val elemIdx = input.decodeElementIndex(desc)
            when (elemIdx) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    name = input.decodeNullableSerializableElement(desc, 0, String.serializer(), name)
                    index = index or 1
                }
                1 -> {
                    versionCode = input.decodeNullableSerializableElement(desc, 1, Long.serializer(), versionCode)
                    index = index or 2
                }
                2 -> {
                    versionName = input.decodeNullableSerializableElement(desc, 2, String.serializer(), versionName)
                    index = index or 4
                }
                3 -> {
                    minSdkVersion = input.decodeNullableSerializableElement(desc, 3, Int.serializer(), minSdkVersion)
                    index = index or 8
                }
                4 -> {
                    targetSdkVersion = input.decodeNullableSerializableElement(desc, 4, Int.serializer(), targetSdkVersion)
                    index = index or 16
                }
                5 -> {
                    size = input.decodeNullableSerializableElement(desc, 5, Long.serializer(), size)
                    index = index or 32
                }
                6 -> {
                    hash = input.decodeNullableSerializableElement(desc, 6, String.serializer(), hash)
                    index = index or 64
                }
                7 -> {
                    hashType = input.decodeNullableSerializableElement(desc, 7, String.serializer(), hashType)
                    index = index or 128
                }
                else -> throw UnknownFieldException(elemIdx)
            }
        }

        input.endStructure(desc)
        // Arguments follow descriptor order; input holding only versionCode 42 yields
        // ApkInfo(null, 42, null, null, null, null, null, null).
        return ApkInfo(name, versionCode, versionName, minSdkVersion, targetSdkVersion, size, hash, hashType)
    }

    override fun serialize(encoder: Encoder, value: ApkInfo) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // An element is skipped when it is null and the format does not ask for defaults, so under
        // Json's default settings that same object encodes as {"versionCode":42}.
        if (output.shouldEncodeElementDefault(desc, 0) || value.name != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.name)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.versionCode != null) {
            output.encodeNullableSerializableElement(desc, 1, Long.serializer(), value.versionCode)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.versionName != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.versionName)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.minSdkVersion != null) {
            output.encodeNullableSerializableElement(desc, 3, Int.serializer(), value.minSdkVersion)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.targetSdkVersion != null) {
            output.encodeNullableSerializableElement(desc, 4, Int.serializer(), value.targetSdkVersion)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.size != null) {
            output.encodeNullableSerializableElement(desc, 5, Long.serializer(), value.size)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.hash != null) {
            output.encodeNullableSerializableElement(desc, 6, String.serializer(), value.hash)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.hashType != null) {
            output.encodeNullableSerializableElement(desc, 7, String.serializer(), value.hashType)
        }
        output.endStructure(desc)
    }

    /**
     * Returns an empty array because this serializer takes no type-argument serializers.
     */
    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
