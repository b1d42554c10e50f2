/*
 * Holds one decoded app entry; every property except latestApk and updatedAt has a default, so
 * those two must be present in input while the others may be missing.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class AppResponse(
    val id: String? = null,
    val name: String? = null,
    val summary: String? = null,
    val webSite: String? = null,
    val packageName: String? = null,
    val description: String? = null,
    val whatsNew: String? = null,
    val iconUrl: String? = null,
    val author: Author? = null,
    val latestApk: ApkInfo?,
    val screenshots: List<String>? = null,
    val updatedAt: String?,
    val rating: Float? = null,
    val isCheckedByStingray: Boolean = false,
    val ageCategory: String? = null,
    val productInfo: ResponseBody? = null
)
