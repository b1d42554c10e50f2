/*
 * Reads and writes GetPurchaseInfoJson against a five-element class descriptor whose indices run
 * code, message, description, errors, payload. childSerializers, deserialize and serialize all
 * rely on that order, so adding or moving a key means editing every one of them. Decoding fills
 * one local per element as keys arrive in any order, stops at DECODE_DONE, and only then builds
 * the data class. Encoding writes each element that is non-null, or every element when the format
 * encodes defaults.
 */
package app.purchase.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object GetPurchaseInfoJsonSerializer : GeneratedSerializer<GetPurchaseInfoJson> {
  /**
   * Element names are the JSON keys and their position is the index used below, from code at 0 to
   * payload at 4.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.purchases.GetPurchaseInfoJson") {
    // Every element is optional and nullable, so a body missing a key, or holding null for it,
    // still decodes.
    element("code", Int.serializer().nullable.descriptor, isOptional = true)
    element("message", String.serializer().nullable.descriptor, isOptional = true)
    element("description", String.serializer().nullable.descriptor, isOptional = true)
    element("errors", ListSerializer<ErrorJson>(ErrorJsonSerializer).nullable.descriptor, isOptional = true)
    // The payload is one nested object handled by PurchaseJsonSerializer, not a list.
    element("payload", PurchaseJsonSerializer.nullable.descriptor, isOptional = true)
  }

  /**
   * Kept in the same order as the descriptor elements, with each serializer wrapped as nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable,
      ListSerializer<ErrorJson>(ErrorJsonSerializer).nullable, PurchaseJsonSerializer.nullable)

  override fun deserialize(decoder: Decoder): GetPurchaseInfoJson {
    // All five locals start at null, matching the constructor defaults for keys that never appear.
    var local0: Int? = null

    var local1: String? = null
    var local2: String? = null
    var local3: List<ErrorJson>? = null
    var local4: PurchaseJson? = null

    // The structure must be opened before element indices are read, and closed after the loop.
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    // Reads indices until DECODE_DONE, and any index above 4 throws UnknownFieldException.
    while (true) when (val elementIndex: Int = input.decodeElementIndex(descriptor)) {
      CompositeDecoder.DECODE_DONE -> break
      0 -> {
        // The value read so far is handed in as the previous value, and a JSON null yields null.
        local0 = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
      }
      1 -> {
        local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
      }
      2 -> {
        local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
      }
      3 -> {
        // Errors decode as a nullable list whose items go through ErrorJsonSerializer.
        local3 = input.decodeNullableSerializableElement(descriptor, 3,
            ListSerializer<ErrorJson>(ErrorJsonSerializer), local3)
      }
      4 -> {
        // A nested purchase object decodes through PurchaseJsonSerializer into local4.
        local4 = input.decodeNullableSerializableElement(descriptor, 4, PurchaseJsonSerializer, local4)
      }
      else -> throw UnknownFieldException(elementIndex)
    }

    // Ends the structure once the decoder reports no more elements.
    input.endStructure(descriptor)
    // Arguments follow constructor order, so local4 becomes the purchase property.
    return GetPurchaseInfoJson(local0, local1, local2, local3, local4)
  }

  /**
   * Mirrors deserialize, writing elements by the same indices.
   */
  override fun serialize(encoder: Encoder, `value`: GetPurchaseInfoJson) {
    val output = encoder.beginStructure(descriptor)
    // Each check writes the element when it is non-null or when the format encodes defaults, so a
    // value with only purchase set writes only the payload key under default settings.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.code != null)
        output.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.code)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.errorMessage != null)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.errorMessage)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.errorDescription != null)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.errorDescription)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.errors != null)
        output.encodeNullableSerializableElement(descriptor, 3,
            ListSerializer<ErrorJson>(ErrorJsonSerializer), value.errors)
    // purchase is written under the payload key at index 4.
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.purchase != null)
        output.encodeNullableSerializableElement(descriptor, 4, PurchaseJsonSerializer, value.purchase)
    output.endStructure(descriptor)
  }

  /**
   * GetPurchaseInfoJson takes no type parameters, so none are returned.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
