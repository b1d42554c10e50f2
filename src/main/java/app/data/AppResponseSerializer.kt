/*
 * Converts an AppResponse to and from a structured format through the composite encoder and
 * decoder, using a sixteen-element descriptor whose indices tie together serialize, deserialize
 * and childSerializers. Fourteen elements are optional and are written only when they are non-null
 * or true, or when the format asks for defaults. latestApk and updatedAt are required and are
 * always written, even when null. deserialize collects values by index until DECODE_DONE, rejects
 * input that lacked either required key, then builds the object. Nested author, latestApk and
 * productInfo values are handed to AppAuthorSerializer, LatestApkSerializer and
 * ProductInfoResponseSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AppResponseSerializer : GeneratedSerializer<AppResponse> {
    /**
     * Built once and shared by serialize, deserialize and childSerializers, so index 10 always
     * uses the same list-of-strings serializer.
     */
    private val screenshotsSerializer: KSerializer<List<String>> = ListSerializer(String.serializer())

    /**
     * Element order here defines indices 0 to 15. Moving an addElement call without changing the
     * matching when branch, encode call and childSerializers entry would read or write fields
     * under the wrong keys.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "market.ruplay.store.core.data.responses.AppResponse",
            this,
            16,
        ).apply {
            addElement("id", isOptional = true)
            addElement("name", isOptional = true)
            addElement("summary", isOptional = true)
            addElement("webSite", isOptional = true)
            addElement("packageName", isOptional = true)
            addElement("description", isOptional = true)
            addElement("whatsNew", isOptional = true)
            addElement("iconUrl", isOptional = true)
            addElement("author", isOptional = true)
            // latestApk and updatedAt at index 11 are the only required elements: serialize always
            // writes them, and deserialize throws MissingFieldException if either key is absent.
            addElement("latestApk", isOptional = false)
            addElement("screenshots", isOptional = true)
            addElement("updatedAt", isOptional = false)
            addElement("rating", isOptional = true)
            addElement("isCheckedByStingray", isOptional = true)
            addElement("ageCategory", isOptional = true)
            addElement("productInfo", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: AppResponse) {
        val output = encoder.beginStructure(descriptor)
        // Each optional element follows this pattern: skip it when null unless the format asks for
        // defaults. For example, a response with only name set writes a single key in a
        // default-skipping format.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.summary != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.summary)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.webSite != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.webSite)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.packageName != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.packageName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.description != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.whatsNew != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.whatsNew)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.iconUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.iconUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.author != null) {
            output.encodeNullableSerializableElement(descriptor, 8, AppAuthorSerializer, value.author)
        }
        // Written unconditionally, so a null latestApk appears as an explicit null and decodes
        // back as present.
        output.encodeNullableSerializableElement(descriptor, 9, LatestApkSerializer, value.latestApk)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.screenshots != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                10,
                screenshotsSerializer,
                value.screenshots,
            )
        }
        // Like latestApk, always written, so a round trip never fails the missing-field check for
        // updatedAt.
        output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.updatedAt)
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.rating != null) {
            output.encodeNullableSerializableElement(descriptor, 12, Float.serializer(), value.rating)
        }
        // The Boolean is non-null, so false plays the part of the default: false is skipped in a
        // default-skipping format and true is always written.
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.isCheckedByStingray) {
            output.encodeBooleanElement(descriptor, 13, value.isCheckedByStingray)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.ageCategory != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                14,
                String.serializer(),
                value.ageCategory,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.productInfo != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                15,
                ProductInfoResponseSerializer,
                value.productInfo,
            )
        }
        output.endStructure(descriptor)
    }

    /**
     * Starts every local at null and fills it from whichever indices the decoder reports. Elements
     * that never appear keep null, except isCheckedByStingray, which falls back to false.
     */
    override fun deserialize(decoder: Decoder): AppResponse {
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var name: String? = null
        var summary: String? = null
        var webSite: String? = null
        var packageName: String? = null
        var description: String? = null
        var whatsNew: String? = null
        var iconUrl: String? = null
        var author: Author? = null
        var latestApk: ApkInfo? = null
        var screenshots: List<String>? = null
        var updatedAt: String? = null
        var rating: Float? = null
        // Nullable only so that an absent key can be carried until construction, where it becomes
        // false.
        var isCheckedByStingray: Boolean? = null
        var ageCategory: String? = null
        var productInfo: ResponseBody? = null
        // latestApk and updatedAt are required but may be null, so presence is tracked separately
        var latestApkSeen = false
        var updatedAtSeen = false
        var shouldDecode = true

        // Indices arrive in input order; any index other than DECODE_DONE or 0 to 15 ends with
        // UnknownFieldException.
        while (shouldDecode) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> id = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                1 -> name = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                2 -> summary = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), summary)
                3 -> webSite = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), webSite)
                4 -> packageName = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), packageName)
                5 -> description = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), description)
                6 -> whatsNew = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), whatsNew)
                7 -> iconUrl = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), iconUrl)
                8 -> author = input.decodeNullableSerializableElement(descriptor, 8, AppAuthorSerializer, author)
                9 -> {
                    latestApk = input.decodeNullableSerializableElement(descriptor, 9, LatestApkSerializer, latestApk)
                    latestApkSeen = true
                }
                10 -> screenshots = input.decodeNullableSerializableElement(descriptor, 10, screenshotsSerializer, screenshots)
                11 -> {
                    updatedAt = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), updatedAt)
                    updatedAtSeen = true
                }
                12 -> rating = input.decodeNullableSerializableElement(descriptor, 12, Float.serializer(), rating)
                // Read as a plain Boolean with no nullable wrapper, matching the non-null
                // Boolean.serializer() at index 13 in childSerializers.
                13 -> isCheckedByStingray = input.decodeBooleanElement(descriptor, 13)
                14 -> ageCategory = input.decodeNullableSerializableElement(descriptor, 14, String.serializer(), ageCategory)
                15 -> productInfo = input.decodeNullableSerializableElement(descriptor, 15, ProductInfoResponseSerializer, productInfo)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        // Runs after endStructure, so the whole object is consumed before the check. For example,
        // input with updatedAt but no latestApk throws with the list ["latestApk"], and input with
        // neither lists both names in descriptor order.
        if (!latestApkSeen || !updatedAtSeen) {
            throw MissingFieldException(
                listOfNotNull(
                    "latestApk".takeIf { !latestApkSeen },
                    "updatedAt".takeIf { !updatedAtSeen },
                ),
                descriptor.serialName,
            )
        }

        // Named arguments keep each local tied to its property whatever the constructor's
        // parameter order; an absent isCheckedByStingray becomes false here.
        return AppResponse(
            id = id,
            name = name,
            summary = summary,
            webSite = webSite,
            packageName = packageName,
            description = description,
            whatsNew = whatsNew,
            iconUrl = iconUrl,
            author = author,
            latestApk = latestApk,
            screenshots = screenshots,
            updatedAt = updatedAt,
            rating = rating,
            isCheckedByStingray = isCheckedByStingray ?: false,
            ageCategory = ageCategory,
            productInfo = productInfo
        )
    }

    /**
     * Listed in descriptor order; every entry is nullable except index 13, which matches the
     * non-null Boolean written by encodeBooleanElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            AppAuthorSerializer.nullable,
            LatestApkSerializer.nullable,
            screenshotsSerializer.nullable,
            String.serializer().nullable,
            Float.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            ProductInfoResponseSerializer.nullable,
        )
    }
}
