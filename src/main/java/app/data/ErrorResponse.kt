package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class ErrorResponse(
    public val userMessage: String? = null,
    public val globalErrors: List<GlobalError>? = null,
    public val fieldErrors: List<FieldError>? = null,
) {
  /**
   * The array index must match the element index, so reordering the fields requires reordering
   * this array.
   */
  public companion object {
    // Serializers of the fields by element index; null where a built-in one is used
    public val fieldSerializers: Array<KSerializer<*>?> = arrayOf(null,
        ListSerializer(GlobalErrorSerializer), ListSerializer(FieldError.serializer()))
  }
}
