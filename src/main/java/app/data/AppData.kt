/*
 * Describes one app as decoded from JSON. name, packageName, author and screenshots have no
 * defaults, so decoding fails when any of them is missing. rates are decoded element by element
 * through AppRateSerializer and default to an empty list.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class AppData(
    val id: String? = null,
    val name: String,
    val summary: String? = null,
    val webSite: String? = null,
    val packageName: String,
    val description: String? = null,
    val whatsNew: String? = null,
    val iconUrl: String? = null,
    val author: Author,
    val latestApk: ApkInfo?,
    val screenshots: List<String>,
    val updatedAt: String?,
    val ownReview: OwnReview? = null,
    val rates: List<@Serializable(with = AppRateSerializer::class) Rate> = listOf(),
    val rating: Rating? = null,
    val category: Category? = null,
    val ageCategory: String? = null,
    val productInfo: ResponseBody? = null,
    val isCheckedByStingray: Boolean = false,
)
