/*
 * Describes one package build through its file name, hash and hash type, SDK bounds, signing
 * values, size and version identifiers, plus optional added and nativeCode values. ApkSerializer
 * must list these same fields in this same order.
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class ProductVersion(
    val added: Long? = null,
    val apkName: String,
    val hash: String,
    val hashType: String,
    val minSdkVersion: Int,
    val nativeCode: List<String>? = null,
    val packageName: String,
    val sig: String,
    val signer: String,
    val size: Long,
    val targetSdkVersion: Int,
    val versionCode: Long,
    val versionName: String
) {
    override fun toString(): String =
        "Apk(added=$added, apkName=$apkName, hash=$hash, hashType=$hashType, minSdkVersion=$minSdkVersion, " +
            "nativeCode=$nativeCode, packageName=$packageName, sig=$sig, signer=$signer, size=$size, " +
            "targetSdkVersion=$targetSdkVersion, versionCode=$versionCode, versionName=$versionName)"

    companion object {
        /**
         * There are thirteen slots, one per element in constructor order. Only slot 5 (nativeCode)
         * is non-null, and ApkSerializer casts it to a List<String> serializer.
         */
        val fieldSerializers: Array<out KSerializer<*>?> = arrayOf(null, null, null, null, null, ListSerializer(String.serializer()), null, null, null, null, null, null, null)
    }
}
