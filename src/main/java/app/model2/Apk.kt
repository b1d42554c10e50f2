/*
 * Holds one APK's metadata. As a data class it gets value equality, hashing and copy over all
 * eleven fields.
 */
package app.model2

data class Apk(
    val apkName: String,
    val hash: String,
    val hashType: String,
    val minSdkVersion: Int,
    val packageName: String,
    val sig: String,
    val signer: String,
    val size: Long,
    val targetSdkVersion: Int,
    val versionCode: Long,
    val versionName: String
)
