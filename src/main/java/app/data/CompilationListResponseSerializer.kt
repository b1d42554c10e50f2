/*
 * Reads and writes CompilationListResponse as a single required element, data, which holds a list
 * of CompilationResponse. The list serializer comes from slot 0 of
 * CompilationListResponse.serializers, so that slot must be set before childSerializers,
 * deserialize or serialize runs. A missing data field ends decoding with a missing-field error,
 * and encoding always writes the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Сериализатор ответа о подборках
 */
object CompilationListResponseSerializer : GeneratedSerializer<CompilationListResponse> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "market.ruplay.store.core.data.responses.CompilationListResponse",
      this,
      1,
    ).apply {
      addElement("data", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(CompilationListResponse.serializers[0]!!)

  override fun deserialize(decoder: Decoder): CompilationListResponse {
    val composite = decoder.beginStructure(descriptor)
    @Suppress("UNCHECKED_CAST")
    val dataSerializer = CompilationListResponse.serializers[0] as KSerializer<List<CompilationResponse>>
    var data: List<CompilationResponse>? = null
    var reading = true
    var seen = 0
    while (reading) {
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          data = composite.decodeSerializableElement(descriptor, 0, dataSerializer, data)
          // With one element, the mask is set directly instead of or-ed, and repeating the key
          // leaves it at 1.
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // Example: an input object with no data key leaves seen = 0. Since 0 and 1 is 0, decoding
    // fails before the assertion below.
    if ((seen and 1) != 1) {
      throwMissingFieldException(seen, 1, descriptor)
    }
    return CompilationListResponse(data!!)
  }

  override fun serialize(encoder: Encoder, value: CompilationListResponse) {
    val composite = encoder.beginStructure(descriptor)
    @Suppress("UNCHECKED_CAST")
    val dataSerializer = CompilationListResponse.serializers[0] as KSerializer<List<CompilationResponse>>
    composite.encodeSerializableElement(descriptor, 0, dataSerializer, value.data)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
