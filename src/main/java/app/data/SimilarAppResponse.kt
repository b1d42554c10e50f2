/*
 * One similar app as decoded: sixteen properties, mostly optional, with latestApk and updatedAt
 * required as keys even though their values may be null. The serializer's constructor checks seen
 * against 0xA00, bits 9 and 11, before anything is built. For example, seen 0x200 carries only
 * latestApk: 0x200 and 0xA00 gives 0x200, not 0xA00, so decoding throws a missing-field exception.
 */
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/** An app of the similar-apps answer (SimilarAppListResponse): latestApk and updatedAt must be present, even as null. */
@Serializable(with = SimilarAppResponseSerializer::class)
data class SimilarAppResponse(
    val id: String? = null, val name: String? = null, val summary: String? = null, val webSite: String? = null,
    val packageName: String? = null, val description: String? = null, val whatsNew: String? = null, val iconUrl: String? = null,
    val author: SimilarAppAuthor? = null, val latestApk: ApkInfo?, val screenshots: List<String>? = null, val updatedAt: String?,
    val rating: AppRating? = null, val ageCategory: String? = null, val isCheckedByStingray: Boolean = false, val productInfo: ResponseBody? = null,
) {
    // Used by the serializer: bits 9 (latestApk) and 11 (updatedAt) of seen must be set.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, id: String?, name: String?, summary: String?, webSite: String?, packageName: String?, description: String?,
                         whatsNew: String?, iconUrl: String?, author: SimilarAppAuthor?, latestApk: ApkInfo?, screenshots: List<String>?,
                         updatedAt: String?, rating: AppRating?, ageCategory: String?, isCheckedByStingray: Boolean, productInfo: ResponseBody?) : this(
        id, name, summary, webSite, packageName, description, whatsNew, iconUrl, author,
        latestApk.also { if (seen and 0xA00 != 0xA00) throwMissingFieldException(seen, 0xA00, SimilarAppResponseSerializer.descriptor) },
        screenshots, updatedAt, rating, ageCategory, isCheckedByStingray, productInfo,
    )

    /**
     * Slots follow declaration order, from id at 0 to productInfo at 15, which puts screenshots at
     * 10.
     */
    companion object {
        // Index 10 (screenshots) is read by the serializer; the others use built-in serializers.
        val serializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(16).also { it[10] = ListSerializer(String.serializer()) }
    }
}
