/*
 * Reads and writes BannerParams as a structure with two optional nullable strings, frontImage at
 * index 0 and background at index 1. The descriptor fixes those indices, and childSerializers
 * lists the element serializers in the same order. Deserialize and serialize address each field by
 * that index, so all three must change together. Decoding leaves any absent field null, and
 * encoding skips null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Сериализатор параметров рекламного баннера
 */
object BannerParamsSerializer : GeneratedSerializer<BannerParams> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "market.ruplay.store.core.data.responses.ShowcaseResponse.BannerAdvertising.Params",
      this,
      2,
    ).apply {
      // The true flag marks the element optional, so input without it still decodes.
      addElement("frontImage", true)
      addElement("background", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(StringSerializer.nullable, StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): BannerParams {
    val composite = decoder.beginStructure(descriptor)
    var frontImage: String? = null
    var background: String? = null
    var reading = true
    while (reading) {
      // The decoder reports fields in whatever order the input has them, and any index above 1 is
      // rejected.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> frontImage = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, frontImage)
        1 -> background = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, background)
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return BannerParams(frontImage, background)
  }

  override fun serialize(encoder: Encoder, value: BannerParams) {
    val composite = encoder.beginStructure(descriptor)
    // значения по умолчанию пишутся, только если этого требует формат
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.frontImage != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.frontImage)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.background != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.background)
    }
    composite.endStructure(descriptor)
  }

  /**
   * Empty because BannerParams has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
