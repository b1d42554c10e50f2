/*
 * Reads and writes BannerScreenshotShowcase as a four-element structure: a nullable id, an Int
 * order, a nullable title and a nullable list of nullable ApplicationData. The list serializer is
 * not built here. It is taken from slot 3 of BannerScreenshotShowcase.serializers in
 * childSerializers, deserialize and serialize alike, so that slot must be filled before any of
 * them runs. Every element is optional, so absent fields decode to null, or to 0 for order.
 * Encoding leaves out values equal to those defaults unless the format requires them.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Сериализатор блока витрины со скриншотами приложений
 */
object BannerScreenshotSerializer : GeneratedSerializer<BannerScreenshotShowcase> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("BANNER_SCREENSHOT", this, 4).apply {
      addElement("id", true)
      addElement("order", true)
      addElement("title", true)
      addElement("apps", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    // The slot is typed as KSerializer<*>, so it is cast to the list type, and an empty slot makes
    // this cast throw.
    @Suppress("UNCHECKED_CAST")
    val appsSerializer = BannerScreenshotShowcase.serializers[3] as KSerializer<List<ApplicationData?>>
    return arrayOf(StringSerializer.nullable, IntSerializer, StringSerializer.nullable, appsSerializer.nullable)
  }

  override fun deserialize(decoder: Decoder): BannerScreenshotShowcase {
    val composite = decoder.beginStructure(descriptor)
    @Suppress("UNCHECKED_CAST")
    val appsSerializer = BannerScreenshotShowcase.serializers[3] as KSerializer<List<ApplicationData?>>
    var id: String? = null
    var title: String? = null
    var apps: List<ApplicationData?>? = null
    var reading = true
    // Order is a plain Int, so 0 stands for absent, which matches the default the encoder checks
    // for at index 1.
    var order = 0
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> id = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
        1 -> order = composite.decodeIntElement(descriptor, 1)
        2 -> title = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, title)
        3 -> apps = composite.decodeNullableSerializableElement(descriptor, 3, appsSerializer, apps)
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return BannerScreenshotShowcase(id, order, title, apps)
  }

  override fun serialize(encoder: Encoder, value: BannerScreenshotShowcase) {
    val composite = encoder.beginStructure(descriptor)
    @Suppress("UNCHECKED_CAST")
    val appsSerializer = BannerScreenshotShowcase.serializers[3] as KSerializer<List<ApplicationData?>>
    // значения по умолчанию пишутся, только если этого требует формат
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
    }
    // Example: under a format that drops defaults, order 0 is omitted, and decoding that output
    // yields 0 again, so the round trip holds.
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.order != 0) {
      composite.encodeIntElement(descriptor, 1, value.order)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.title)
    }
    // An empty list is still written, and only a null list is left out.
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.apps != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, appsSerializer, value.apps)
    }
    composite.endStructure(descriptor)
  }

  /**
   * Empty because the showcase type has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
