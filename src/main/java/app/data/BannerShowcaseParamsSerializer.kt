/*
 * Reads and writes BannerShowcaseParams as a structure with two nullable string elements: index 0
 * is frontImage and index 1 is background. deserialize asks the decoder for element indices until
 * it gets -1, stores each value in a local, and then builds the object. serialize writes an
 * element only when its value is non-null or the format asks for defaults. The indices in the
 * descriptor, childSerializers, deserialize and serialize must stay in the same order.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BannerShowcaseParamsSerializer : GeneratedSerializer<BannerShowcaseParams> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.ShowcaseResponse.BannerShowcase.Params", this, 2).apply {
    // The flag true marks the element optional, so a missing key leaves the field null and does
    // not raise an error.
    addElement("frontImage", true)
    addElement("background", true)
  }

  /**
   * The element serializers are listed by descriptor index, and both are nullable strings.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable
      as KSerializer<*>, String.serializer().nullable as KSerializer<*>)

  public override fun deserialize(decoder: Decoder): BannerShowcaseParams {
    val composite = decoder.beginStructure(descriptor)
    var flag = true
    // This is a bitmask of the elements that were read: bit 1 is frontImage and bit 2 is
    // background. Neither element is required, so no bit is checked after the loop.
    var seenFields = 0
    var frontImage: String? = null
    var background: String? = null
    while (flag) {
      val i = composite.decodeElementIndex(descriptor)
      // -1 is the decoder's done marker and ends the loop. Any index the descriptor does not
      // define throws UnknownFieldException.
      when (i) {
        -1 -> flag = false
        0 -> {
          // The value read so far is passed as the previous value, so a key that repeats goes
          // through the same element decoder again.
          frontImage = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), frontImage)
          seenFields = seenFields or 1
        }
        1 -> {
          background = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), background)
          seenFields = seenFields or 2
        }
        else -> throw UnknownFieldException(i)
      }
    }
    // The structure must be closed before the object is built, so the decoder can finish reading
    // the enclosing input.
    composite.endStructure(descriptor)
    return BannerShowcaseParams(frontImage, background)
  }

  public override fun serialize(encoder: Encoder, `value`: BannerShowcaseParams) {
    val output = encoder.beginStructure(descriptor)
    // If a format does not encode defaults, a null frontImage is left out completely, and decoding
    // it back gives null again.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.frontImage != null) output.encodeNullableSerializableElement(descriptor, 0,
        String.serializer(), value.frontImage)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.background != null) output.encodeNullableSerializableElement(descriptor, 1,
        String.serializer(), value.background)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
