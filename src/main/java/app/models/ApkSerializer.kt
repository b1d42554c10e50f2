/*
 * Reads and writes Apk by hand, mirroring the data class defaults. Every element is optional.
 * Decoding starts each local from the same default the constructor uses. Encoding drops any field
 * whose value equals that default, unless the format asks for defaults. The descriptor fixes
 * element indices 0 to 10, and deserialize and serialize must use those same indices. A new field
 * therefore has to be added in the descriptor, both methods and the data class defaults together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class)
object ApkSerializer : KSerializer<Apk> {
    /**
     * Element order here defines the indices used in both methods below. Each element is marked
     * optional, matching the defaults the decode loop starts from.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("market.ruplay.store.models.Apk") {
        element<String>("apkName", isOptional = true)
        element<String>("hash", isOptional = true)
        element<String>("hashType", isOptional = true)
        element<AndroidVersion>("minSdkVersion", isOptional = true)
        element<String>("packageName", isOptional = true)
        element<String>("sig", isOptional = true)
        element<String>("signer", isOptional = true)
        element<Long>("size", isOptional = true)
        element<Int>("targetSdkVersion", isOptional = true)
        element<Long>("versionCode", isOptional = true)
        element<String>("versionName", isOptional = true)
    }

    /**
     * Elements are read in whatever order the decoder yields them. Any index never seen keeps its
     * default, so an empty object decodes to an Apk equal to Apk(). A repeated key overwrites the
     * earlier value.
     */
    override fun deserialize(decoder: Decoder): Apk {
        return decoder.decodeStructure(descriptor) {
            var apkName = ""
            var hash = ""
            var hashType = ""
            var minSdkVersion = AndroidVersion(0)
            var packageName = ""
            var sig = ""
            var signer = ""
            var size: Long = 0L
            var targetSdkVersion = 0
            var versionCode: Long = 0L
            var versionName = ""

            @Suppress("ControlFlowWithEmptyBody")
            loop@ while (true) {
                // Any index other than 0 to 10 or DECODE_DONE ends decoding with
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> apkName = decodeStringElement(descriptor, 0)
                    1 -> hash = decodeStringElement(descriptor, 1)
                    2 -> hashType = decodeStringElement(descriptor, 2)
                    3 -> minSdkVersion = decodeSerializableElement(descriptor, 3, serializer<AndroidVersion>(), minSdkVersion)
                    4 -> packageName = decodeStringElement(descriptor, 4)
                    5 -> sig = decodeStringElement(descriptor, 5)
                    6 -> signer = decodeStringElement(descriptor, 6)
                    7 -> size = decodeLongElement(descriptor, 7)
                    8 -> targetSdkVersion = decodeIntElement(descriptor, 8)
                    9 -> versionCode = decodeLongElement(descriptor, 9)
                    10 -> versionName = decodeStringElement(descriptor, 10)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // Arguments are passed by position, so their order must match the Apk constructor;
            // swapping two String arguments would still compile.
            Apk(apkName, hash, hashType, minSdkVersion, packageName, sig, signer, size, targetSdkVersion, versionCode, versionName)
        }
    }

    /**
     * Each element is written only when its value differs from the default. For example, an Apk
     * with only packageName set and default encoding off produces a single packageName element.
     * Decoding that back gives an equal Apk, because omitted fields return to the same defaults.
     */
    override fun serialize(encoder: Encoder, value: Apk) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault lets the format override the skip, for example when it is
            // configured to encode defaults.
            if (value.apkName != "" || shouldEncodeElementDefault(descriptor, 0)) {
                encodeStringElement(descriptor, 0, value.apkName)
            }
            if (value.hash != "" || shouldEncodeElementDefault(descriptor, 1)) {
                encodeStringElement(descriptor, 1, value.hash)
            }
            if (value.hashType != "" || shouldEncodeElementDefault(descriptor, 2)) {
                encodeStringElement(descriptor, 2, value.hashType)
            }
            // The default check for minSdkVersion compares only its api against 0, the api of the
            // AndroidVersion(0) that deserialize starts from.
            if (value.minSdkVersion.api != 0 || shouldEncodeElementDefault(descriptor, 3)) {
                encodeSerializableElement(descriptor, 3, serializer<AndroidVersion>(), value.minSdkVersion)
            }
            if (value.packageName != "" || shouldEncodeElementDefault(descriptor, 4)) {
                encodeStringElement(descriptor, 4, value.packageName)
            }
            if (value.sig != "" || shouldEncodeElementDefault(descriptor, 5)) {
                encodeStringElement(descriptor, 5, value.sig)
            }
            if (value.signer != "" || shouldEncodeElementDefault(descriptor, 6)) {
                encodeStringElement(descriptor, 6, value.signer)
            }
            if (value.size != 0L || shouldEncodeElementDefault(descriptor, 7)) {
                encodeLongElement(descriptor, 7, value.size)
            }
            if (value.targetSdkVersion != 0 || shouldEncodeElementDefault(descriptor, 8)) {
                encodeIntElement(descriptor, 8, value.targetSdkVersion)
            }
            if (value.versionCode != 0L || shouldEncodeElementDefault(descriptor, 9)) {
                encodeLongElement(descriptor, 9, value.versionCode)
            }
            if (value.versionName != "" || shouldEncodeElementDefault(descriptor, 10)) {
                encodeStringElement(descriptor, 10, value.versionName)
            }
        }
    }
}
