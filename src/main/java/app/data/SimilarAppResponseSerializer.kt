/*
 * Converts one similar-app entry, a structure of sixteen elements, between its Kotlin form and a
 * format's encoder or decoder. The descriptor, childSerializers, the when branches in deserialize
 * and the writes in serialize all use the same index for each element, from id at 0 to productInfo
 * at 15, so a change must keep all four in step. deserialize records each element it reads as a
 * bit in seen and passes that mask first to the SimilarAppResponse constructor. serialize skips
 * optional elements that hold their default unless the encoder asks for defaults, but always
 * writes latestApk and updatedAt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object SimilarAppResponseSerializer : GeneratedSerializer<SimilarAppResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "market.ruplay.store.core.data.responses.SimilarAppResponse",
        this,
        16,
    ).apply {
        // true marks an element as optional; only latestApk at 9 and updatedAt at 11 are added as
        // required, and serialize writes just those two without a default check.
        addElement("id", true)
        addElement("name", true)
        addElement("summary", true)
        addElement("webSite", true)
        addElement("packageName", true)
        addElement("description", true)
        addElement("whatsNew", true)
        addElement("iconUrl", true)
        addElement("author", true)
        addElement("latestApk", false)
        addElement("screenshots", true)
        addElement("updatedAt", false)
        addElement("rating", true)
        addElement("ageCategory", true)
        addElement("isCheckedByStingray", true)
        addElement("productInfo", true)
    }

    /**
     * The descriptor reads its element descriptors from this array, so the order must follow the
     * addElement calls above.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The screenshots entry comes from SimilarAppResponse.serializers[10] and is cast to
        // KSerializer<Any> so that .nullable can be applied to it.
        val serializers = SimilarAppResponse.serializers
        val stringSerializer = String.serializer()
        // Every entry except index 14 is nullable; isCheckedByStingray is handled as a non-null
        // Boolean in both deserialize and serialize.
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            SimilarAppAuthorSerializer.nullable,
            LatestApkSerializer.nullable,
            (serializers[10] as KSerializer<Any>).nullable,
            stringSerializer.nullable,
            SimilarAppRatingSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer(),
            ProductInfoResponseSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SimilarAppResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = SimilarAppResponse.serializers
        // One String serializer instance serves all ten string elements.
        val stringSerializer = String.serializer()
        var id: String? = null
        var name: String? = null
        var summary: String? = null
        var webSite: String? = null
        var packageName: String? = null
        var description: String? = null
        var whatsNew: String? = null
        var iconUrl: String? = null
        var author: SimilarAppAuthor? = null
        var latestApk: ApkInfo? = null
        var screenshots: List<String>? = null
        var updatedAt: String? = null
        var rating: AppRating? = null
        var ageCategory: String? = null
        // isCheckedByStingray starts false, so it stays false when element 14 is absent; every
        // other local starts null.
        var isCheckedByStingray = false
        var productInfo: ResponseBody? = null
        // Bit i is set once element i has been read.
        var seen = 0
        var reading = true

        do {
            // Elements can arrive in any order, and each read ors in its bit; example: reading id,
            // latestApk and updatedAt gives 0x1 | 0x200 | 0x800 = 0xA01.
            when (val index = composite.decodeElementIndex(desc)) {
                // DECODE_DONE only stops the loop; required elements are not checked here, only
                // recorded in seen.
                CompositeDecoder.DECODE_DONE -> {
                    reading = false
                }

                0 -> {
                    // Each nullable read passes the current value as previousValue, so a repeated
                    // key reaches the decoder with the earlier value; an explicit null is stored
                    // and still sets the bit.
                    id = composite.decodeNullableSerializableElement(desc, 0, stringSerializer, id)
                    seen = seen or 0x1
                }

                1 -> {
                    name = composite.decodeNullableSerializableElement(desc, 1, stringSerializer, name)
                    seen = seen or 0x2
                }

                2 -> {
                    summary = composite.decodeNullableSerializableElement(desc, 2, stringSerializer, summary)
                    seen = seen or 0x4
                }

                3 -> {
                    webSite = composite.decodeNullableSerializableElement(desc, 3, stringSerializer, webSite)
                    seen = seen or 0x8
                }

                4 -> {
                    packageName = composite.decodeNullableSerializableElement(desc, 4, stringSerializer, packageName)
                    seen = seen or 0x10
                }

                5 -> {
                    description = composite.decodeNullableSerializableElement(desc, 5, stringSerializer, description)
                    seen = seen or 0x20
                }

                6 -> {
                    whatsNew = composite.decodeNullableSerializableElement(desc, 6, stringSerializer, whatsNew)
                    seen = seen or 0x40
                }

                7 -> {
                    iconUrl = composite.decodeNullableSerializableElement(desc, 7, stringSerializer, iconUrl)
                    seen = seen or 0x80
                }

                8 -> {
                    author = composite.decodeNullableSerializableElement(desc, 8, SimilarAppAuthorSerializer, author)
                    seen = seen or 0x100
                }

                9 -> {
                    latestApk = composite.decodeNullableSerializableElement(desc, 9, LatestApkSerializer, latestApk)
                    seen = seen or 0x200
                }

                10 -> {
                    // The list serializer is the same companion entry that childSerializers wraps
                    // with nullable.
                    screenshots = composite.decodeNullableSerializableElement(
                        desc,
                        10,
                        serializers[10] as KSerializer<List<String>>,
                        screenshots
                    )
                    seen = seen or 0x400
                }

                11 -> {
                    updatedAt = composite.decodeNullableSerializableElement(desc, 11, stringSerializer, updatedAt)
                    seen = seen or 0x800
                }

                12 -> {
                    rating = composite.decodeNullableSerializableElement(desc, 12, SimilarAppRatingSerializer, rating)
                    seen = seen or 0x1000
                }

                13 -> {
                    ageCategory = composite.decodeNullableSerializableElement(desc, 13, stringSerializer, ageCategory)
                    seen = seen or 0x2000
                }

                14 -> {
                    // decodeBooleanElement takes no previous value, so a repeated key simply
                    // overwrites the flag.
                    isCheckedByStingray = composite.decodeBooleanElement(desc, 14)
                    seen = seen or 0x4000
                }

                15 -> {
                    productInfo = composite.decodeNullableSerializableElement(
                        desc,
                        15,
                        ProductInfoResponseSerializer,
                        productInfo
                    )
                    seen = seen or 0x8000
                }

                else -> {
                    // Any index outside 0..15 throws UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        } while (reading)

        composite.endStructure(desc)
        // seen goes first, so the constructor receives which of the sixteen elements were present
        // alongside the values, in descriptor order.
        return SimilarAppResponse(
            seen,
            id,
            name,
            summary,
            webSite,
            packageName,
            description,
            whatsNew,
            iconUrl,
            author,
            latestApk,
            screenshots,
            updatedAt,
            rating,
            ageCategory,
            isCheckedByStingray,
            productInfo,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: SimilarAppResponse
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val stringSerializer = String.serializer()

        // Each optional element is written when the encoder wants defaults or when the value
        // differs from its default null. Example: with name = null and an encoder that skips
        // defaults, no name key is produced.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.id != null) {
            composite.encodeNullableSerializableElement(desc, 0, stringSerializer, value.id)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.name != null) {
            composite.encodeNullableSerializableElement(desc, 1, stringSerializer, value.name)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.summary != null) {
            composite.encodeNullableSerializableElement(desc, 2, stringSerializer, value.summary)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.webSite != null) {
            composite.encodeNullableSerializableElement(desc, 3, stringSerializer, value.webSite)
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.packageName != null) {
            composite.encodeNullableSerializableElement(desc, 4, stringSerializer, value.packageName)
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.description != null) {
            composite.encodeNullableSerializableElement(desc, 5, stringSerializer, value.description)
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || value.whatsNew != null) {
            composite.encodeNullableSerializableElement(desc, 6, stringSerializer, value.whatsNew)
        }
        if (composite.shouldEncodeElementDefault(desc, 7) || value.iconUrl != null) {
            composite.encodeNullableSerializableElement(desc, 7, stringSerializer, value.iconUrl)
        }
        if (composite.shouldEncodeElementDefault(desc, 8) || value.author != null) {
            composite.encodeNullableSerializableElement(desc, 8, SimilarAppAuthorSerializer, value.author)
        }
        // latestApk is written every time, even when null, matching its required flag in the
        // descriptor.
        composite.encodeNullableSerializableElement(desc, 9, LatestApkSerializer, value.latestApk)
        if (composite.shouldEncodeElementDefault(desc, 10) || value.screenshots != null) {
            // The screenshots serializer is looked up only when the element is actually written.
            val screenshotsSerializer = SimilarAppResponse.serializers[10]
            composite.encodeNullableSerializableElement(
                desc,
                10,
                screenshotsSerializer as KSerializer<List<String>>,
                value.screenshots
            )
        }
        // updatedAt, the other required element, is likewise written even when it is null.
        composite.encodeNullableSerializableElement(desc, 11, stringSerializer, value.updatedAt)
        if (composite.shouldEncodeElementDefault(desc, 12) || value.rating != null) {
            composite.encodeNullableSerializableElement(desc, 12, SimilarAppRatingSerializer, value.rating)
        }
        if (composite.shouldEncodeElementDefault(desc, 13) || value.ageCategory != null) {
            composite.encodeNullableSerializableElement(desc, 13, stringSerializer, value.ageCategory)
        }
        // For this Boolean the default is false, so false is written only when the encoder asks
        // for defaults, and true is always written.
        if (composite.shouldEncodeElementDefault(desc, 14) || value.isCheckedByStingray) {
            composite.encodeBooleanElement(desc, 14, value.isCheckedByStingray)
        }
        if (composite.shouldEncodeElementDefault(desc, 15) || value.productInfo != null) {
            composite.encodeNullableSerializableElement(desc, 15, ProductInfoResponseSerializer, value.productInfo)
        }
        // endStructure runs after every write and closes the structure opened by beginStructure
        // with the same descriptor.
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
