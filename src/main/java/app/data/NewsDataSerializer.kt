/*
 * Converts NewsData to and from any kotlinx.serialization format through a nine-element descriptor
 * in which no element is marked optional. Six elements (id, type, publishedAt, title, images,
 * text) are non-null, while application, gradientColor and transitionColor may be null. Decoding
 * collects elements in any order into nullable locals, then builds NewsData and forces the six
 * non-null ones with !!. Encoding writes all nine on every call. Indices 0 to 8 must stay aligned
 * across the descriptor, childSerializers, the decode branches and the encode calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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

object NewsDataSerializer : GeneratedSerializer<NewsData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.NewsResponse.Data", this, 9).apply {
            // false marks each element non-optional, and the order of the calls fixes indices 0 to
            // 8.
            addElement("id", false)
            addElement("type", false)
            addElement("publishedAt", false)
            addElement("title", false)
            addElement("images", false)
            addElement("text", false)
            addElement("application", false)
            addElement("gradientColor", false)
            addElement("transitionColor", false)
        }

    /**
     * images takes its list serializer from entry 4 of NewsData.serializers, and application uses
     * ApplicationSerializer wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        NewsData.serializers[4]!!,
        String.serializer(),
        ApplicationSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): NewsData {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        val serializers = NewsData.serializers
        var id: String? = null
        var type: String? = null
        var publishedAt: String? = null
        var title: String? = null
        var images: List<Image>? = null
        var text: String? = null
        var application: Application? = null
        var gradientColor: String? = null
        var transitionColor: String? = null

        var flag = true
        var index = 0

        while (flag) {
            val elemIdx = input.decodeElementIndex(desc)
            when (elemIdx) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // String elements are decoded directly, with no previous value involved; a
                    // repeated key simply overwrites the local.
                    id = input.decodeStringElement(desc, 0)
                    index = index or 1
                }
                1 -> {
                    type = input.decodeStringElement(desc, 1)
                    index = index or 2
                }
                2 -> {
                    publishedAt = input.decodeStringElement(desc, 2)
                    index = index or 4
                }
                3 -> {
                    title = input.decodeStringElement(desc, 3)
                    index = index or 8
                }
                4 -> {
                    // images is non-null in NewsData, so it goes through decodeSerializableElement
                    // rather than the nullable variant.
                    images = input.decodeSerializableElement(desc, 4, serializers[4]!!, images) as List<Image>?
                    index = index or 16
                }
                5 -> {
                    text = input.decodeStringElement(desc, 5)
                    index = index or 32
                }
                6 -> {
                    // application, gradientColor and transitionColor stay null whether their keys
                    // are absent or hold null.
                    application = input.decodeNullableSerializableElement(desc, 6, ApplicationSerializer, application)
                    index = index or 64
                }
                7 -> {
                    gradientColor = input.decodeNullableSerializableElement(desc, 7, String.serializer(), gradientColor)
                    index = index or 128
                }
                8 -> {
                    transitionColor = input.decodeNullableSerializableElement(desc, 8, String.serializer(), transitionColor)
                    index = index or 256
                }
                else -> throw UnknownFieldException(elemIdx)
            }
        }

        input.endStructure(desc)
        // A missing id, type, publishedAt, title, images or text leaves its local null, and the
        // matching !! throws NullPointerException; a missing application or colour key only yields
        // a null field.
        return NewsData(id!!, type!!, publishedAt!!, title!!, images!!, text!!, application, gradientColor, transitionColor)
    }

    override fun serialize(encoder: Encoder, value: NewsData) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // No element is guarded by shouldEncodeElementDefault, so every key is written each time,
        // the three nullable ones included even when they are null.
        output.encodeStringElement(desc, 0, value.id)
        output.encodeStringElement(desc, 1, value.type)
        output.encodeStringElement(desc, 2, value.publishedAt)
        output.encodeStringElement(desc, 3, value.title)
        output.encodeSerializableElement(desc, 4, NewsData.serializers[4] as KSerializer<List<Image>>, value.images)
        output.encodeStringElement(desc, 5, value.text)
        output.encodeNullableSerializableElement(desc, 6, ApplicationSerializer, value.application)
        output.encodeNullableSerializableElement(desc, 7, String.serializer(), value.gradientColor)
        output.encodeNullableSerializableElement(desc, 8, String.serializer(), value.transitionColor)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
