/*
 * Reads and writes PaymentTokenData as a structure with one required string element, token.
 * deserialize loops over element indices, stores the token from index 0, and marks bit 1. After
 * the loop it throws a missing-field error if that bit is clear, so a PaymentTokenData is only
 * built from input that contains a token. serialize always writes the token as a plain string
 * element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object PaymentTokenDataSerializer : GeneratedSerializer<PaymentTokenData> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.PaymentTokenResponse.Data", this, 1).apply {
    // false marks token as required.
    addElement("token", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer() as
      KSerializer<*>)

  public override fun deserialize(decoder: Decoder): PaymentTokenData {
    val composite = decoder.beginStructure(descriptor)
    var flag = true
    var seenFields = 0
    var token: String? = null
    while (flag) {
      val i = composite.decodeElementIndex(descriptor)
      when (i) {
        -1 -> flag = false
        0 -> {
          // The token is read as a non-null string. A repeated key overwrites the earlier value.
          token = composite.decodeStringElement(descriptor, 0)
          seenFields = seenFields or 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // "token" is required
    if ((seenFields and 1) != 1) throwMissingFieldException(seenFields, 1, descriptor)
    return PaymentTokenData(token!!)
  }

  public override fun serialize(encoder: Encoder, `value`: PaymentTokenData) {
    val output = encoder.beginStructure(descriptor)
    // The token is always written because the element has no default.
    output.encodeStringElement(descriptor, 0, value.token)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
