/*
 * Kotlinx serializer for GlobalError that maps element 0 to code and element 1 to message. The
 * file-level suppressions and opt-in allow use of internal library types such as
 * PluginGeneratedSerialDescriptor. deserialize reads elements in whatever order the decoder yields
 * them until DECODE_DONE. serialize writes each element only when it is non-null or the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data

import kotlinx.serialization.*
import kotlinx.serialization.builtins.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.internal.*

@OptIn(InternalSerializationApi::class)
public object GlobalErrorSerializer : GeneratedSerializer<GlobalError> {
  // Both elements are marked optional, so a missing key leaves the field null rather than throwing
  // a missing-field error.
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.ErrorResponse.GlobalError",
      GlobalErrorSerializer, 2).apply {
    addElement("code", true)
    addElement("message", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable,
      String.serializer().nullable)

  override fun deserialize(decoder: Decoder): GlobalError = decoder.decodeStructure(descriptor) {
    var code: Int? = null
    var message: String? = null
    var i = 0
    whileSelect@while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        0 -> {
          // A key that appears twice is decoded again with the earlier value passed in; for these
          // primitive fields the last value wins.
          code = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
          i = i or 0x1
        }
        1 -> {
          message = decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
          i = i or 0x2
        }
        CompositeDecoder.DECODE_DONE -> break@whileSelect
        else -> throw UnknownFieldException(index)
      }
    }
    GlobalError(code, message)
  }

  override fun serialize(encoder: Encoder, `value`: GlobalError): Unit =
      encoder.encodeStructure(descriptor) {
    // Null fields are left out of the output unless the format encodes defaults; for example
    // GlobalError(5, null) writes only code.
    if (shouldEncodeElementDefault(descriptor, 0) || value.code != null) {
      encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.code)
    }
    if (shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
      encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> =
      emptyArray<KSerializer<*>>()
}
