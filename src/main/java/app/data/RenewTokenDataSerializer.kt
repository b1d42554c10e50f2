/*
 * Kotlinx serializer for TokenData whose two string elements, token and refreshToken, are both
 * required. Decoding records which elements arrived in a bitmask and throws a missing-field error
 * before constructing TokenData. Encoding always writes both elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data

import kotlinx.serialization.*
import kotlinx.serialization.builtins.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.internal.*

@OptIn(InternalSerializationApi::class)
public object RenewTokenDataSerializer : GeneratedSerializer<TokenData> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.RenewTokenResponse.Data",
      RenewTokenDataSerializer, 2).apply {
    // false marks the element as not optional, which the missing-field check below enforces.
    addElement("token", false)
    addElement("refreshToken", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      String.serializer())

  override fun deserialize(decoder: Decoder): TokenData = decoder.decodeStructure(descriptor) {
    var token: String? = null
    var refreshToken: String? = null
    // Bit 0x1 records token and 0x2 refreshToken; for example input with only token gives i = 0x1,
    // which fails the check against 0x3.
    var i = 0
    whileSelect@while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        0 -> {
          token = decodeStringElement(descriptor, 0)
          i = i or 0x1
        }
        1 -> {
          refreshToken = decodeStringElement(descriptor, 1)
          i = i or 0x2
        }
        CompositeDecoder.DECODE_DONE -> break@whileSelect
        else -> throw UnknownFieldException(index)
      }
    }
    // Both fields are required
    if (i != 0x3) throwMissingFieldException(i, 0x3, descriptor)
    // The non-null assertions hold because the check above has passed.
    TokenData(token!!, refreshToken!!)
  }

  override fun serialize(encoder: Encoder, `value`: TokenData): Unit =
      encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.token)
    encodeStringElement(descriptor, 1, value.refreshToken)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()
}
