/*
 * Serializer for GetProductsJson, with five optional elements keyed code, message, description,
 * errors and payload. The descriptor fixes the index of each key, and childSerializers,
 * deserialize and serialize all rely on that same order from 0 to 4. deserialize loops over
 * element indices until the decoder signals the end, then builds the data class from whatever was
 * read. serialize writes the fields in index order. The nested errors and products lists are
 * handled by ErrorSerializer and ProductJsonSerializer.
 */
package products

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import response.ErrorJson
import response.ErrorSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object GetProductsJsonSerializer : GeneratedSerializer<GetProductsJson> {

  /**
   * The true flag marks every element as optional, so input that lacks any of these keys still
   * decodes, with that field left null.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.products.GetProductsJson", this, 5)
      .apply {
        addElement("code", true)
        addElement("message", true)
        addElement("description", true)
        addElement("errors", true)
        addElement("payload", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Each array entry must sit at the same position as its element index in the descriptor; the
    // message and description entries share one String serializer.
    val codeSerializer = Int.serializer().nullable
    val stringSerializer = String.serializer()
    return arrayOf(
      codeSerializer,
      stringSerializer.nullable,
      stringSerializer.nullable,
      ListSerializer(ErrorSerializer).nullable,
      ListSerializer(ProductJsonSerializer).nullable
    )
  }

  override fun deserialize(decoder: Decoder): GetProductsJson {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var code: Any? = null
    var errorMessage: Any? = null
    var errorDescription: Any? = null
    var errors: Any? = null
    var products: Any? = null
    var reading = 1
    // Read elements until the decoder reports the end of the structure (-1)
    while (reading != 0) {
      // Indices follow the descriptor order (0 code, 1 message, 2 description, 3 errors, 4
      // payload); any other index except -1 throws UnknownFieldException.
      val index = input.decodeElementIndex(desc)
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              if (index != 3) {
                if (index != 4) {
                  throw UnknownFieldException(index)
                }
                // The nullable element call lets an explicit null in the input leave products null
                // instead of failing.
                products = input.decodeNullableSerializableElement(desc, 4, ListSerializer(ProductJsonSerializer), products)
              } else {
                errors = input.decodeNullableSerializableElement(desc, 3, ListSerializer(ErrorSerializer), errors)
              }
            } else {
              errorDescription = input.decodeNullableSerializableElement(desc, 2, String.serializer(), errorDescription)
            }
          } else {
            errorMessage = input.decodeNullableSerializableElement(desc, 1, String.serializer(), errorMessage)
          }
        } else {
          code = input.decodeNullableSerializableElement(desc, 0, Int.serializer(), code)
        }
      } else {
        reading = 0
      }
    }
    // endStructure must follow the loop so the decoder can finish the object before the collected
    // values are cast into the data class.
    input.endStructure(desc)
    // Fields that were never read stay null, so an empty JSON object yields a GetProductsJson with
    // every property null.
    return GetProductsJson(
      code = code as Int?,
      errorMessage = errorMessage as String?,
      errorDescription = errorDescription as String?,
      errors = errors as List<ErrorJson>?,
      products = products as List<ProductJson>?
    )
  }

  override fun serialize(encoder: Encoder, value: GetProductsJson) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Null values are written only when the format asks for default values
    val shouldEncodeCode = output.shouldEncodeElementDefault(desc, 0)
    val code = value.code
    // A null code is skipped unless defaults are requested, so a value whose fields are all null
    // can encode as an empty object.
    if (shouldEncodeCode || code != null) {
      output.encodeNullableSerializableElement(desc, 0, Int.serializer(), code)
    }
    val shouldEncodeMessage = output.shouldEncodeElementDefault(desc, 1)
    val errorMessage = value.errorMessage
    if (shouldEncodeMessage || errorMessage != null) {
      output.encodeNullableSerializableElement(desc, 1, String.serializer(), errorMessage)
    }
    val shouldEncodeDescription = output.shouldEncodeElementDefault(desc, 2)
    val errorDescription = value.errorDescription
    if (shouldEncodeDescription || errorDescription != null) {
      output.encodeNullableSerializableElement(desc, 2, String.serializer(), errorDescription)
    }
    val shouldEncodeErrors = output.shouldEncodeElementDefault(desc, 3)
    val errors = value.errors
    if (shouldEncodeErrors || errors != null) {
      output.encodeNullableSerializableElement(desc, 3, ListSerializer(ErrorSerializer), errors)
    }
    val shouldEncodeProducts = output.shouldEncodeElementDefault(desc, 4)
    val products = value.products
    if (shouldEncodeProducts || products != null) {
      output.encodeNullableSerializableElement(desc, 4, ListSerializer(ProductJsonSerializer), products)
    }
    output.endStructure(desc)
  }

  /**
   * Returns an empty array because GetProductsJson has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
