/*
 * Reads and writes PageResponse as four required Int fields describing a page position, size,
 * count and total. Deserialize sets one bit per field it reads and, once the structure ends,
 * rejects input that lacks any of them. Serialize always writes all four in index order. The
 * descriptor order, childSerializers and the index cases in both methods have to stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Сериализатор основной информации о пагинации
 */
object PageResponseSerializer : GeneratedSerializer<PageResponse> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "market.ruplay.store.core.data.responses.PageResponse",
      this,
      4,
    ).apply {
      addElement("currentPage", false)
      addElement("pageSize", false)
      addElement("pagesCount", false)
      addElement("total", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(IntSerializer, IntSerializer, IntSerializer, IntSerializer)

  override fun deserialize(decoder: Decoder): PageResponse {
    val composite = decoder.beginStructure(descriptor)
    var reading = true
    // битовая маска прочитанных полей
    var seen = 0
    // These zeros are only placeholders, and the mask check keeps them from reaching the result
    // unread.
    var currentPage = 0
    var pageSize = 0
    var pagesCount = 0
    var total = 0
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          currentPage = composite.decodeIntElement(descriptor, 0)
          // Bits 1, 2, 4 and 8 stand for indices 0 to 3, so a full read gives 15.
          seen = seen or 1
        }
        1 -> {
          pageSize = composite.decodeIntElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          pagesCount = composite.decodeIntElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          total = composite.decodeIntElement(descriptor, 3)
          seen = seen or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // Example: an object with no total gives seen = 1 or 2 or 4 = 7. Since 7 and 15 is 7, a
    // missing-field error naming total is thrown.
    if ((seen and 15) != 15) {
      throwMissingFieldException(seen, 15, descriptor)
    }
    // The field mask is passed as the first constructor argument, ahead of the four values.
    return PageResponse(seen, currentPage, pageSize, pagesCount, total)
  }

  override fun serialize(encoder: Encoder, value: PageResponse) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeIntElement(descriptor, 0, value.currentPage)
    composite.encodeIntElement(descriptor, 1, value.pageSize)
    composite.encodeIntElement(descriptor, 2, value.pagesCount)
    composite.encodeIntElement(descriptor, 3, value.total)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
