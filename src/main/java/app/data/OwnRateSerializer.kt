/*
 * Kotlinx serializer for OwnReview with six optional, nullable elements: id, rate, text,
 * createdAt, answer and status, at indices 0 to 5. deserialize starts every field at null and
 * loops over decodeElementIndex, storing each element by index until DECODE_DONE. It then builds
 * OwnReview with the fields in that same order. serialize writes only non-null fields unless the
 * format encodes defaults. The descriptor, childSerializers, both when blocks and the OwnReview
 * constructor call all rely on the same index order, so adding or moving a field means changing
 * each of them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data

import kotlinx.serialization.*
import kotlinx.serialization.builtins.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.internal.*

@OptIn(InternalSerializationApi::class)
public object OwnRateSerializer : GeneratedSerializer<OwnReview> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.AppDetailsResponse.Data.OwnRate",
      OwnRateSerializer, 6).apply {
    addElement("id", true)
    addElement("rate", true)
    addElement("text", true)
    addElement("createdAt", true)
    addElement("answer", true)
    addElement("status", true)
  }

  // rate is the only Int; the other five are strings, in descriptor order.
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable,
      Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable)

  override fun deserialize(decoder: Decoder): OwnReview = decoder.decodeStructure(descriptor) {
    var id: String? = null
    var rate: Int? = null
    var text: String? = null
    var createdAt: String? = null
    var answer: String? = null
    var status: String? = null
    var i = 0
    whileSelect@while (true) {
      // Keys may arrive in any order; each branch stores its element by index, and any other index
      // throws UnknownFieldException.
      when (val index = decodeElementIndex(descriptor)) {
        0 -> {
          id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
          i = i or 0x1
        }
        1 -> {
          rate = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), rate)
          i = i or 0x2
        }
        2 -> {
          text = decodeNullableSerializableElement(descriptor, 2, String.serializer(), text)
          i = i or 0x4
        }
        3 -> {
          createdAt = decodeNullableSerializableElement(descriptor, 3, String.serializer(), createdAt)
          i = i or 0x8
        }
        4 -> {
          answer = decodeNullableSerializableElement(descriptor, 4, String.serializer(), answer)
          i = i or 0x10
        }
        5 -> {
          status = decodeNullableSerializableElement(descriptor, 5, String.serializer(), status)
          i = i or 0x20
        }
        CompositeDecoder.DECODE_DONE -> break@whileSelect
        else -> throw UnknownFieldException(index)
      }
    }
    // Missing elements stay null; for example input holding only rate 4 yields OwnReview(null, 4,
    // null, null, null, null).
    OwnReview(id, rate, text, createdAt, answer, status)
  }

  override fun serialize(encoder: Encoder, `value`: OwnReview): Unit = encoder.encodeStructure(descriptor) {
    if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
      encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
    }
    // rate is tested against null, not 0, so a rate of 0 is still written.
    if (shouldEncodeElementDefault(descriptor, 1) || value.rate != null) {
      encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.rate)
    }
    if (shouldEncodeElementDefault(descriptor, 2) || value.text != null) {
      encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.text)
    }
    if (shouldEncodeElementDefault(descriptor, 3) || value.createdAt != null) {
      encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.createdAt)
    }
    if (shouldEncodeElementDefault(descriptor, 4) || value.answer != null) {
      encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.answer)
    }
    if (shouldEncodeElementDefault(descriptor, 5) || value.status != null) {
      encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.status)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()
}
