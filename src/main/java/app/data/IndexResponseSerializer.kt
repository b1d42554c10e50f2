/*
 * Kotlinx serializer for ProductCatalog with two optional elements, apps at index 0 and packages
 * at index 1. Element serializers come from ProductCatalog.serializers by the same index, so that
 * array's order must match this descriptor. Values pass through the element serializers as Any via
 * unchecked casts. On decode they are cast back to List<Product>? and Map<String, Product>?.
 */
package app.data

import kotlinx.serialization.*
import kotlinx.serialization.builtins.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.internal.*

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object IndexResponseSerializer : GeneratedSerializer<ProductCatalog> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.IndexResponse",
      IndexResponseSerializer, 2).apply {
    addElement("apps", true)
    addElement("packages", true)
  }

  // Each entry is wrapped in nullable so the reported child types accept a null value as well as a
  // missing one.
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf((ProductCatalog.serializers[0] as KSerializer<Any>).nullable,
      (ProductCatalog.serializers[1] as KSerializer<Any>).nullable)

  override fun deserialize(decoder: Decoder): ProductCatalog = decoder.decodeStructure(descriptor) {
    var apps: List<Product>? = null
    var `packages`: Map<String, Product>? = null
    var i = 0
    whileSelect@while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        0 -> {
          // The raw serializer is passed because decodeNullableSerializableElement handles null
          // itself; the cast checks only that the result is a List, not its element type.
          apps = decodeNullableSerializableElement(descriptor, 0, ProductCatalog.serializers[0], apps) as List<Product>?
          i = i or 0x1
        }
        1 -> {
          `packages` = decodeNullableSerializableElement(descriptor, 1, ProductCatalog.serializers[1],
              `packages`) as Map<String, Product>?
          i = i or 0x2
        }
        CompositeDecoder.DECODE_DONE -> break@whileSelect
        else -> throw UnknownFieldException(index)
      }
    }
    ProductCatalog(apps, `packages`)
  }

  override fun serialize(encoder: Encoder, `value`: ProductCatalog): Unit =
      encoder.encodeStructure(descriptor) {
    // An absent apps list is omitted unless the format encodes defaults, and the same rule applies
    // to packages below.
    if (shouldEncodeElementDefault(descriptor, 0) || value.apps != null) {
      encodeNullableSerializableElement(descriptor, 0, ProductCatalog.Companion.serializers[0] as KSerializer<Any>,
          value.apps)
    }
    if (shouldEncodeElementDefault(descriptor, 1) || value.`packages` != null) {
      encodeNullableSerializableElement(descriptor, 1, ProductCatalog.Companion.serializers[1] as KSerializer<Any>,
          value.`packages`)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()
}
