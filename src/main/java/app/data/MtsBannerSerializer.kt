/*
 * Kotlinx serializer for MtsBanner over four optional elements: id, order, idMTS and title, at
 * indices 0 to 3. Decoding starts from the same defaults as the class, nulls and order 0. It then
 * fills whichever elements arrive until DECODE_DONE. Encoding drops each element that still holds
 * its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data

import kotlinx.serialization.*
import kotlinx.serialization.builtins.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.internal.*

@OptIn(InternalSerializationApi::class)
public object MtsBannerSerializer : GeneratedSerializer<MtsBanner> {
  // The serial name is MTS_BANNER, which a format can use as the type name when this class is
  // encoded polymorphically.
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("MTS_BANNER", MtsBannerSerializer, 4).apply {
    addElement("id", true)
    addElement("order", true)
    addElement("idMTS", true)
    addElement("title", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable,
      Int.serializer(), String.serializer().nullable, String.serializer().nullable)

  override fun deserialize(decoder: Decoder): MtsBanner = decoder.decodeStructure(descriptor) {
    var id: String? = null
    // order is a non-null Int, so it starts at 0 to match the class default when the key is
    // missing.
    var order: Int = 0
    var idMTS: String? = null
    var title: String? = null
    var i = 0
    whileSelect@while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        0 -> {
          id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
          i = i or 0x1
        }
        1 -> {
          // order is read with decodeIntElement rather than the nullable path, since the field
          // cannot hold null.
          order = decodeIntElement(descriptor, 1)
          i = i or 0x2
        }
        2 -> {
          idMTS = decodeNullableSerializableElement(descriptor, 2, String.serializer(), idMTS)
          i = i or 0x4
        }
        3 -> {
          title = decodeNullableSerializableElement(descriptor, 3, String.serializer(), title)
          i = i or 0x8
        }
        CompositeDecoder.DECODE_DONE -> break@whileSelect
        else -> throw UnknownFieldException(index)
      }
    }
    MtsBanner(id, order, idMTS, title)
  }

  override fun serialize(encoder: Encoder, `value`: MtsBanner): Unit =
      encoder.encodeStructure(descriptor) {
    if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
      encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
    }
    // order is skipped when it equals its default of 0; for example MtsBanner(order = 3) writes
    // order, but MtsBanner() does not unless defaults are encoded.
    if (shouldEncodeElementDefault(descriptor, 1) || value.order != 0) {
      encodeIntElement(descriptor, 1, value.order)
    }
    if (shouldEncodeElementDefault(descriptor, 2) || value.idMTS != null) {
      encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.idMTS)
    }
    if (shouldEncodeElementDefault(descriptor, 3) || value.title != null) {
      encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.title)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()
}
