/*
 * Encodes and decodes App. Fields 0 to 17 are always written, and only key (18) is optional; key
 * is left out when it equals packageName. On decode every element is collected into a local, and
 * the App is assembled at the end, so a missing required field fails there rather than while
 * reading. Author and Apk values go through AuthorSerializer and ApkSerializer directly; lists and
 * other model types go through serializers looked up by type. The descriptor indices, the write
 * calls, the decode branches and the App constructor argument order must all stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class)
object AppSerializer : KSerializer<App> {
    /**
     * Only key is declared optional; the other 18 elements are declared required, though
     * deserialize does not itself check that each was present.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("market.ruplay.store.models.App") {
        element<String>("id")
        // author and latestApk reuse the descriptors of AuthorSerializer and ApkSerializer, so the
        // schema matches what those serializers write.
        element("author", AuthorSerializer.descriptor)
        element<String>("name")
        element<String>("summary")
        element<String>("webSite")
        element<Long?>("added")
        element<String>("icon")
        element<String>("packageName")
        element<Instant?>("lastUpdated")
        element("latestApk", ApkSerializer.descriptor)
        element<List<Image>>("screenshots")
        element<Boolean>("isCheckedByStingray")
        element<List<UserRate>>("rates")
        element<Float>("averageRating")
        element<OwnRate?>("ownRate")
        element<Long>("allRateCount")
        element<String?>("ageCategory")
        element<ProductInfo?>("productInfo")
        element<String>("key", isOptional = true)
    }

    /**
     * Elements 5, 8, 14, 16 and 17 go through the nullable encoder because those App properties
     * may be null; every other property is written with a non-null encoder.
     */
    override fun serialize(encoder: Encoder, value: App) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeSerializableElement(descriptor, 1, AuthorSerializer, value.author)
            encodeStringElement(descriptor, 2, value.name)
            encodeStringElement(descriptor, 3, value.summary)
            encodeStringElement(descriptor, 4, value.webSite)
            encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.added)
            encodeStringElement(descriptor, 6, value.icon)
            encodeStringElement(descriptor, 7, value.packageName)
            encodeNullableSerializableElement(descriptor, 8, Instant.serializer(), value.lastUpdated)
            encodeSerializableElement(descriptor, 9, ApkSerializer, value.latestApk)
            encodeSerializableElement(descriptor, 10, serializer(), value.screenshots)
            encodeBooleanElement(descriptor, 11, value.isCheckedByStingray)
            encodeSerializableElement(descriptor, 12, serializer(), value.rates)
            encodeFloatElement(descriptor, 13, value.averageRating)
            encodeNullableSerializableElement(descriptor, 14, serializer(), value.ownRate)
            encodeLongElement(descriptor, 15, value.allRateCount)
            encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.ageCategory)
            encodeNullableSerializableElement(descriptor, 17, serializer(), value.productInfo)
            // key is skipped when it equals packageName, because deserialize fills a missing key
            // with packageName. For example, key "a.b" with packageName "a.b" is omitted and reads
            // back as "a.b", while key "x" is written.
            if (value.key != value.packageName || shouldEncodeElementDefault(descriptor, 18))
                encodeStringElement(descriptor, 18, value.key)
        }
    }

    /**
     * References start as null and primitives as false or 0, so the final constructor call can
     * tell which required elements never arrived.
     */
    override fun deserialize(decoder: Decoder): App {
        return decoder.decodeStructure(descriptor) {
            var id: String? = null
            var author: Author? = null
            var name: String? = null
            var summary: String? = null
            var webSite: String? = null
            var added: Long? = null
            var icon: String? = null
            var packageName: String? = null
            var lastUpdated: Instant? = null
            var latestApk: Apk? = null
            var screenshots: List<Image>? = null
            // isCheckedByStingray, averageRating and allRateCount fall back to false, 0 and 0 when
            // absent, so unlike the other required elements a missing one does not fail.
            var isCheckedByStingray = false
            var rates: List<UserRate>? = null
            var averageRating = 0F
            var ownRate: OwnRate? = null
            var allRateCount: Long = 0
            var ageCategory: String? = null
            var productInfo: ProductInfo? = null
            var key: String? = null

            @Suppress("ControlFlowWithEmptyBody")
            loop@ while (true) {
                // Elements arrive in the decoder's order, not necessarily index order. A repeated
                // key overwrites the earlier value, and any other index throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> author = decodeSerializableElement(
                        descriptor,
                        1,
                        AuthorSerializer,
                        author
                    )
                    2 -> name = decodeStringElement(descriptor, 2)
                    3 -> summary = decodeStringElement(descriptor, 3)
                    4 -> webSite = decodeStringElement(descriptor, 4)
                    5 -> added = decodeNullableSerializableElement(
                        descriptor,
                        5,
                        Long.serializer(),
                        added
                    )
                    6 -> icon = decodeStringElement(descriptor, 6)
                    7 -> packageName = decodeStringElement(descriptor, 7)
                    8 -> lastUpdated = decodeNullableSerializableElement(
                        descriptor,
                        8,
                        Instant.serializer(),
                        lastUpdated
                    )
                    9 -> latestApk = decodeSerializableElement(
                        descriptor,
                        9,
                        ApkSerializer,
                        latestApk
                    )
                    10 -> screenshots = decodeSerializableElement(
                        descriptor,
                        10,
                        serializer<List<Image>>(),
                        screenshots
                    )
                    11 -> isCheckedByStingray = decodeBooleanElement(descriptor, 11)
                    12 -> rates =
                        decodeSerializableElement(descriptor, 12, serializer<List<UserRate>>(), rates)
                    13 -> averageRating = decodeFloatElement(descriptor, 13)
                    14 -> ownRate = decodeNullableSerializableElement(
                        descriptor,
                        14,
                        serializer<OwnRate>(),
                        ownRate
                    )
                    15 -> allRateCount = decodeLongElement(descriptor, 15)
                    16 -> ageCategory = decodeNullableSerializableElement(
                        descriptor,
                        16,
                        String.serializer(),
                        ageCategory
                    )
                    17 -> productInfo = decodeNullableSerializableElement(
                        descriptor,
                        17,
                        serializer<ProductInfo>(),
                        productInfo
                    )
                    18 -> key =
                        decodeStringElement(descriptor, 18)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // Each !! turns a missing required element into a NullPointerException here. added,
            // lastUpdated, ownRate, ageCategory and productInfo may stay null. The key fallback
            // can use packageName without a null check, since packageName!! is evaluated earlier
            // in the same argument list.
            App(
                id!!,
                author!!,
                name!!,
                summary!!,
                webSite!!,
                added,
                icon!!,
                packageName!!,
                lastUpdated,
                latestApk!!,
                screenshots!!,
                isCheckedByStingray,
                rates!!,
                averageRating,
                ownRate,
                allRateCount,
                ageCategory,
                productInfo,
                key ?: packageName
            )
        }
    }
}
