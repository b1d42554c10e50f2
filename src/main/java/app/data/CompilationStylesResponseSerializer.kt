/*
 * Reads and writes CompilationStylesResponse as a structure with one required element, styles. The
 * list serializer comes from CompilationStylesResponse.serializers at index 0, and deserialize and
 * serialize both read it from there. deserialize loops over element indices, marks bit 1 when
 * styles is read, and throws a missing-field error if the bit is clear once the input ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CompilationStylesResponseSerializer : GeneratedSerializer<CompilationStylesResponse> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.CompilationStylesResponse", this, 1).apply {
    // The flag false makes styles required, so an empty object fails to decode.
    addElement("styles", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    val serializers: Array<KSerializer<*>> =
        CompilationStylesResponse.serializers
    // The list serializer is taken from the companion array so that every method uses the same
    // one.
    return arrayOf(serializers[0] as KSerializer<*>)
  }

  public override fun deserialize(decoder: Decoder): CompilationStylesResponse {
    val composite = decoder.beginStructure(descriptor)
    val serializers: Array<KSerializer<*>> =
        CompilationStylesResponse.serializers
    var flag = true
    var seenFields = 0
    var styles: List<CompilationResponse>? = null
    while (flag) {
      val i = composite.decodeElementIndex(descriptor)
      when (i) {
        -1 -> flag = false
        0 -> {
          // The shared array is typed loosely, so the decoded value is cast to
          // List<CompilationResponse>.
          styles = composite.decodeSerializableElement(descriptor, 0, serializers[0], styles) as
              List<CompilationResponse>
          seenFields = seenFields or 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // "styles" is required
    if ((seenFields and 1) != 1) throwMissingFieldException(seenFields, 1, descriptor)
    return CompilationStylesResponse(styles!!)
  }

  public override fun serialize(encoder: Encoder, `value`: CompilationStylesResponse) {
    val output = encoder.beginStructure(descriptor)
    // styles is always written; as a required element it has no default to skip.
    output.encodeSerializableElement(descriptor, 0,
        CompilationStylesResponse.serializers[0] as KSerializer<List<CompilationResponse>>, value.styles)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
