/*
 * Reads and writes CompilationResponse as seven optional elements: six nullable strings and an Int
 * appsCount. deserialize starts every local at the class default and overwrites only the elements
 * found in the input. It records each index as a bit in seenFields, but no bit is required, so
 * input with no elements at all gives a default CompilationResponse. serialize skips null strings
 * and a zero appsCount unless the format encodes defaults. The descriptor order (id, name,
 * miniIcon, fullIcon, color, bgType, appsCount) must match the constructor argument order and the
 * index branches in both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CompilationResponseSerializer : GeneratedSerializer<CompilationResponse> {
  /**
   * All seven elements are marked optional, so a missing key never causes a missing-field error.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.CompilationResponse", this, 7).apply {
    addElement("id", true)
    addElement("name", true)
    addElement("miniIcon", true)
    addElement("fullIcon", true)
    addElement("color", true)
    addElement("bgType", true)
    addElement("appsCount", true)
  }

  /**
   * The serializers are listed by index: indices 0–5 are nullable strings and index 6 is a
   * non-null Int.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable as KSerializer<*>, String.serializer().nullable as KSerializer<*>,
        String.serializer().nullable as KSerializer<*>, String.serializer().nullable as KSerializer<*>,
        String.serializer().nullable as KSerializer<*>, String.serializer().nullable as KSerializer<*>,
        Int.serializer(),
  )

  public override fun deserialize(decoder: Decoder): CompilationResponse {
    val composite = decoder.beginStructure(descriptor)
    var flag = true
    // The bits run from 1 for index 0 up to 0x40 for index 6. Here they are only set, never
    // checked.
    var seenFields = 0
    var id: String? = null
    var name: String? = null
    var miniIcon: String? = null
    var fullIcon: String? = null
    var color: String? = null
    var bgType: String? = null
    var appsCount = 0
    while (flag) {
      val i = composite.decodeElementIndex(descriptor)
      // -1 means the decoder has no more elements. An index above 6 throws UnknownFieldException.
      when (i) {
        -1 -> flag = false
        0 -> {
          id = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
          seenFields = seenFields or 1
        }
        1 -> {
          name = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
          seenFields = seenFields or 2
        }
        2 -> {
          miniIcon = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), miniIcon)
          seenFields = seenFields or 4
        }
        3 -> {
          fullIcon = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), fullIcon)
          seenFields = seenFields or 8
        }
        4 -> {
          color = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), color)
          seenFields = seenFields or 0x10
        }
        5 -> {
          bgType = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), bgType)
          seenFields = seenFields or 0x20
        }
        6 -> {
          // appsCount is read as an Int with no null case, so an absent count stays 0.
          appsCount = composite.decodeIntElement(descriptor, 6)
          seenFields = seenFields or 0x40
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // The arguments are passed by position, so their order has to match the data class parameters.
    return CompilationResponse(id, name, miniIcon, fullIcon, color, bgType, appsCount)
  }

  public override fun serialize(encoder: Encoder, `value`: CompilationResponse) {
    val output = encoder.beginStructure(descriptor)
    // Each string element is written only when it is non-null or defaults are being encoded. For
    // example, an entry with just id and name set produces only those two keys.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) output.encodeNullableSerializableElement(descriptor, 0,
        String.serializer(), value.id)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != null) output.encodeNullableSerializableElement(descriptor, 1,
        String.serializer(), value.name)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.miniIcon != null) output.encodeNullableSerializableElement(descriptor, 2,
        String.serializer(), value.miniIcon)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.fullIcon != null) output.encodeNullableSerializableElement(descriptor, 3,
        String.serializer(), value.fullIcon)
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.color != null) output.encodeNullableSerializableElement(descriptor, 4,
        String.serializer(), value.color)
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.bgType != null) output.encodeNullableSerializableElement(descriptor, 5,
        String.serializer(), value.bgType)
    // A count of 0 is treated as the default and is left out under the same rule.
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.appsCount != 0) output.encodeIntElement(descriptor, 6, value.appsCount)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
