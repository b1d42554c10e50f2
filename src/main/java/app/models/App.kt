/*
 * Describes one app record read through kotlinx.serialization, with custom serializers for its
 * timestamp, ratings and product info. whatsNew, categories and description are marked transient,
 * so they are never read or written and keep their empty defaults. Derived values are computed
 * from the loaded fields.
 */
package app.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class App(
    val id: String,
    val author: Author,
    @Transient val whatsNew: String = "",
    @Transient val categories: List<String> = emptyList(),
    @Transient val description: String = "",
    val name: String,
    val summary: String,
    val webSite: String,
    val added: Long?,
    val icon: String,
    val packageName: String,
    val lastUpdated: @Serializable(with = InstantSerializer::class) Instant?,
    val latestApk: Apk,
    val screenshots: List<String>,
    val isCheckedByStingray: Boolean,
    val rates: List<@Serializable(with = RateSerializer::class) Rate>,
    val averageRating: Float,
    val ownRate: OwnRate?,
    val allRateCount: Long,
    val ageCategory: String?,
    val productInfo: @Serializable(with = ProductInfoSerializer::class) ProductInfo?,
){
    /**
     * Copied from packageName when the object is built.
     */
    val sourcePackageName = packageName
    val productRating: Float
        get() = productInfo?.price ?: 0.0f
    /**
     * False when productInfo is absent, otherwise its paidFlag.
     */
    val isProductPaid: Boolean
        get() = productInfo?.paidFlag ?: false
}
