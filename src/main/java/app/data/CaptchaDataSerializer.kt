/*
 * Reads and writes CaptchaData as two required strings, key and imageData, and rejects input that
 * is missing either one. Deserialize records each field it sees as a bit in a mask and checks the
 * mask only after the structure ends. Serialize writes both fields unconditionally.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Сериализатор полезных данных ответа с каптчей
 */
object CaptchaDataSerializer : GeneratedSerializer<CaptchaData> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "market.ruplay.store.core.data.responses.CaptchaResponse.Data",
      this,
      2,
    ).apply {
      // The false flag marks the element required, and these names are the ones a missing-field
      // error lists.
      addElement("key", false)
      addElement("imageData", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(StringSerializer, StringSerializer)

  override fun deserialize(decoder: Decoder): CaptchaData {
    val composite = decoder.beginStructure(descriptor)
    var key: String? = null
    var imageData: String? = null
    var reading = true
    // битовая маска прочитанных полей
    var seen = 0
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          key = composite.decodeStringElement(descriptor, 0)
          // Bit 1 stands for key and bit 2 for imageData, and together they make 3.
          seen = seen or 1
        }
        1 -> {
          imageData = composite.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // Example: input with only key gives seen = 1. Since 1 and 3 is 1, not 3, decoding stops with
    // a missing-field error naming imageData.
    if ((seen and 3) != 3) {
      throwMissingFieldException(seen, 3, descriptor)
    }
    // The mask check above ensures both values were assigned, so these assertions do not throw.
    return CaptchaData(key!!, imageData!!)
  }

  override fun serialize(encoder: Encoder, value: CaptchaData) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.key)
    composite.encodeStringElement(descriptor, 1, value.imageData)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
