/*
 * Reads and writes PaymentTokenResponse as a structure with one required element, data. That
 * element is delegated to PaymentTokenDataSerializer. deserialize reads indices until -1, marks
 * bit 1 when data is read, and throws a missing-field error if the bit is clear. Decoding
 * therefore fails on either a missing data object or a data object without a token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object PaymentTokenResponseSerializer : GeneratedSerializer<PaymentTokenResponse> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.PaymentTokenResponse", this, 1).apply {
    addElement("data", false)
  }

  /**
   * The single child serializer handles the nested data object.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PaymentTokenDataSerializer as KSerializer<*>)

  public override fun deserialize(decoder: Decoder): PaymentTokenResponse {
    val composite = decoder.beginStructure(descriptor)
    var flag = true
    var seenFields = 0
    var data: PaymentTokenData? = null
    while (flag) {
      val i = composite.decodeElementIndex(descriptor)
      when (i) {
        -1 -> flag = false
        0 -> {
          // The nested object is decoded by PaymentTokenDataSerializer, which applies its own
          // required-token check.
          data = composite.decodeSerializableElement(descriptor, 0, PaymentTokenDataSerializer, data)
          seenFields = seenFields or 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // "data" is required
    if ((seenFields and 1) != 1) throwMissingFieldException(seenFields, 1, descriptor)
    return PaymentTokenResponse(data!!)
  }

  public override fun serialize(encoder: Encoder, `value`: PaymentTokenResponse) {
    val output = encoder.beginStructure(descriptor)
    // data is always written, and its token is written with it.
    output.encodeSerializableElement(descriptor, 0, PaymentTokenDataSerializer, value.data)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
