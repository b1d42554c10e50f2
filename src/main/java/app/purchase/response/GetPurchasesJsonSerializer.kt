/*
 * Reads and writes GetPurchasesJson against a five-element class descriptor ordered code, message,
 * description, errors, payload. childSerializers, deserialize and serialize all index elements by
 * that order, so a change to one must be matched in the others. Decoding stores each element in
 * its own local as keys arrive, in any order, and builds the object after DECODE_DONE. Encoding
 * skips null fields unless the format asks for defaults to be encoded. Unlike the purchase-info
 * body, payload here is an array of purchases.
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
internal object GetPurchasesJsonSerializer : GeneratedSerializer<GetPurchasesJson> {
  /**
   * Element names match the JSON keys and the SerialName values, and the position of each is the
   * index that deserialize and serialize use.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.purchases.GetPurchasesJson") {
    // Every element is optional and nullable, so an absent key or an explicit null both leave that
    // field null.
    element("code", Int.serializer().nullable.descriptor, isOptional = true)
    element("message", String.serializer().nullable.descriptor, isOptional = true)
    element("description", String.serializer().nullable.descriptor, isOptional = true)
    element("errors", ListSerializer<ErrorJson>(ErrorJsonSerializer).nullable.descriptor, isOptional = true)
    // payload is a nullable list whose items are read and written by PurchaseJsonSerializer.
    element("payload", ListSerializer<PurchaseJson>(PurchaseJsonSerializer).nullable.descriptor, isOptional = true)
  }

  /**
   * Order and nullability match the descriptor elements one for one.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable,
      ListSerializer<ErrorJson>(ErrorJsonSerializer).nullable,
      ListSerializer<PurchaseJson>(PurchaseJsonSerializer).nullable)

  override fun deserialize(decoder: Decoder): GetPurchasesJson {
    // Each local starts at null, the same as the constructor default for a key that never appears.
    var local0: Int? = null

    var local1: String? = null
    var local2: String? = null
    var local3: List<ErrorJson>? = null
    var local4: List<PurchaseJson>? = null

    // beginStructure has to be called before the loop, and endStructure closes the structure after
    // it.
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    // Stops at DECODE_DONE, and any index outside 0 to 4 throws UnknownFieldException.
    while (true) when (val elementIndex: Int = input.decodeElementIndex(descriptor)) {
      CompositeDecoder.DECODE_DONE -> break
      0 -> {
        // The value held so far is passed in as the previous value, and a JSON null decodes to
        // null.
        local0 = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
      }
      1 -> {
        local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
      }
      2 -> {
        local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
      }
      3 -> {
        // The errors array decodes item by item with ErrorJsonSerializer.
        local3 = input.decodeNullableSerializableElement(descriptor, 3,
            ListSerializer<ErrorJson>(ErrorJsonSerializer), local3)
      }
      4 -> {
        // The payload array decodes item by item with PurchaseJsonSerializer, so a body with
        // payload [] yields an empty list rather than null.
        local4 = input.decodeNullableSerializableElement(descriptor, 4,
            ListSerializer<PurchaseJson>(PurchaseJsonSerializer), local4)
      }
      else -> throw UnknownFieldException(elementIndex)
    }

    // Closes the structure once no elements remain.
    input.endStructure(descriptor)
    // Arguments follow constructor order, so local4 becomes purchases.
    return GetPurchasesJson(local0, local1, local2, local3, local4)
  }

  /**
   * Writes elements by the same indices that deserialize reads.
   */
  override fun serialize(encoder: Encoder, `value`: GetPurchasesJson) {
    val output = encoder.beginStructure(descriptor)
    // An element is written when its value is non-null or the format encodes defaults, so errors
    // and purchases both null under default settings leave out the errors and payload keys.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.code != null)
        output.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.code)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.errorMessage != null)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.errorMessage)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.errorDescription != null)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.errorDescription)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.errors != null)
        output.encodeNullableSerializableElement(descriptor, 3,
            ListSerializer<ErrorJson>(ErrorJsonSerializer), value.errors)
    // purchases goes out under the payload key as a list, and an empty list is still written
    // because it is not null.
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.purchases != null)
        output.encodeNullableSerializableElement(descriptor, 4,
            ListSerializer<PurchaseJson>(PurchaseJsonSerializer), value.purchases)
    output.endStructure(descriptor)
  }

  /**
   * The class has no type parameters, so the array is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
