package app.data

import kotlinx.serialization.Serializable

/** The "latestApk" of an app in the backend's answers (serial name ...AppResponse.LatestApk). */
@Serializable(with = LatestApkSerializer::class)
data class ApkInfo(
    val name: String? = null,
    val versionCode: Long? = null,
    val versionName: String? = null,
    val minSdkVersion: Int? = null,
    val targetSdkVersion: Int? = null,
    val size: Long? = null,
    val hash: String? = null,
    val hashType: String? = null,
)
