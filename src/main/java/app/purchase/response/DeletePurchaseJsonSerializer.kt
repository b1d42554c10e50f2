/*
 * Reads and writes DeletePurchaseJson against a four-element class descriptor. The descriptor
 * fixes each key's name and index. childSerializers lists the element serializers in that same
 * order, and deserialize and serialize address elements by those indices, so all four must change
 * together. Decoding collects values into locals in whatever order the keys arrive, then builds
 * the object once the decoder reports the end of the structure.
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
internal object DeletePurchaseJsonSerializer : GeneratedSerializer<DeletePurchaseJson> {
  /**
   * Index order is code 0, message 1, description 2 and errors 3, and the names are the JSON keys,
   * matching the SerialName values on the data class.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.purchases.DeletePurchaseJson") {
    // isOptional lets a body leave the key out, and a missing element leaves its local at null,
    // the same value as the constructor default.
    element("code", Int.serializer().nullable.descriptor, isOptional = true)
    element("message", String.serializer().nullable.descriptor, isOptional = true)
    element("description", String.serializer().nullable.descriptor, isOptional = true)
    element("errors", ListSerializer<ErrorJson>(ErrorJsonSerializer).nullable.descriptor, isOptional = true)
  }

  /**
   * Entries keep the same order and nullability as the descriptor elements above.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable,
      ListSerializer<ErrorJson>(ErrorJsonSerializer).nullable)

  override fun deserialize(decoder: Decoder): DeletePurchaseJson {
    // Every local starts at null, so an absent key ends up as the class's null default.
    var local0: Int? = null

    var local1: String? = null
    var local2: String? = null
    var local3: List<ErrorJson>? = null

    // beginStructure must be called before any element index is read, and endStructure closes it
    // after DECODE_DONE.
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    // Keeps asking for the next index until DECODE_DONE, and any index outside 0 to 3 throws
    // UnknownFieldException.
    while (true) when (val elementIndex: Int = input.decodeElementIndex(descriptor)) {
      CompositeDecoder.DECODE_DONE -> break
      0 -> {
        // The local's current value is passed in as the previous value, and an explicit JSON null
        // decodes to null.
        local0 = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
      }
      1 -> {
        local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
      }
      2 -> {
        local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
      }
      3 -> {
        // The errors array is read item by item with ErrorJsonSerializer inside a nullable list.
        local3 = input.decodeNullableSerializableElement(descriptor, 3,
            ListSerializer<ErrorJson>(ErrorJsonSerializer), local3)
      }
      else -> throw UnknownFieldException(elementIndex)
    }

    // Closing the structure after the loop lets the decoder finish reading this object before
    // control returns.
    input.endStructure(descriptor)
    // Arguments follow constructor order: code, errorMessage, errorDescription, errors.
    return DeletePurchaseJson(local0, local1, local2, local3)
  }

  /**
   * Writes only the fields that are set, using the same indices as the descriptor.
   */
  override fun serialize(encoder: Encoder, `value`: DeletePurchaseJson) {
    val output = encoder.beginStructure(descriptor)
    // A null field is skipped unless the format asks for defaults to be encoded, so code null with
    // an errorMessage of x writes only the message key.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.code != null)
        output.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.code)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.errorMessage != null)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.errorMessage)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.errorDescription != null)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.errorDescription)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.errors != null)
        output.encodeNullableSerializableElement(descriptor, 3,
            ListSerializer<ErrorJson>(ErrorJsonSerializer), value.errors)
    output.endStructure(descriptor)
  }

  /**
   * The class has no type parameters, so the array is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
