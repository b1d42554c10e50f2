/*
 * Describes one APK with a default for every field, so partly filled records can be built;
 * ApkSerializer reads and writes its encoded form.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = ApkSerializer::class)
data class Apk(
    val apkName: String = "",
    val hash: String = "",
    val hashType: String = "",
    val minSdkVersion: AndroidVersion = AndroidVersion(0),
    val packageName: String = "",
    val sig: String = "",
    val signer: String = "",
    val size: Long = 0L,
    val targetSdkVersion: Int = 0,
    val versionCode: Long = 0L,
    val versionName: String = ""
)
