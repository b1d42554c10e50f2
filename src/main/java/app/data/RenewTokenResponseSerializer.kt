/*
 * Kotlinx serializer for RenewTokenResponse, a wrapper with one optional element, data, which is
 * delegated to RenewTokenDataSerializer. A missing or null data leaves the field null. A present
 * data object must carry both token fields, or its own serializer throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data

import kotlinx.serialization.*
import kotlinx.serialization.builtins.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.internal.*

@OptIn(InternalSerializationApi::class)
public object RenewTokenResponseSerializer : GeneratedSerializer<RenewTokenResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.RenewTokenResponse",
      RenewTokenResponseSerializer, 1).apply {
    addElement("data", true)
  }

  // The nullable wrapper lets data be null as well as absent.
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RenewTokenDataSerializer.nullable)

  override fun deserialize(decoder: Decoder): RenewTokenResponse = decoder.decodeStructure(descriptor)
      {
    var data: TokenData? = null
    var i = 0
    whileSelect@while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        0 -> {
          data = decodeNullableSerializableElement(descriptor, 0, RenewTokenDataSerializer, data)
          i = i or 0x1
        }
        CompositeDecoder.DECODE_DONE -> break@whileSelect
        else -> throw UnknownFieldException(index)
      }
    }
    RenewTokenResponse(data)
  }

  override fun serialize(encoder: Encoder, `value`: RenewTokenResponse): Unit =
      encoder.encodeStructure(descriptor) {
    // A null data is left out unless the format encodes defaults; a non-null one is written
    // through RenewTokenDataSerializer.
    if (shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
      encodeNullableSerializableElement(descriptor, 0, RenewTokenDataSerializer, value.data)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()
}
