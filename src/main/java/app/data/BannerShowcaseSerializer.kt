/*
 * Reads and writes BannerShowcase under the serial name BANNER as five elements: id, order, title,
 * parameter and apps. deserialize collects values by index into locals and records each index it
 * sees as a bit in seenFields. After the loop it requires the apps bit, then builds the object.
 * The nested parameter goes through BannerShowcaseParamsSerializer. The apps element uses entry 4
 * of BannerShowcase.serializers, and all three methods read it from there, so that array must keep
 * the list serializer at index 4.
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
import kotlinx.serialization.internal.throwMissingFieldException

object BannerShowcaseSerializer : GeneratedSerializer<BannerShowcase> {
  /**
   * The elements are declared in the same order as the BannerShowcase constructor parameters,
   * which the final constructor call depends on.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("BANNER", this, 5).apply {
    addElement("id", true)
    addElement("order", true)
    addElement("title", true)
    addElement("parameter", true)
    // Only apps is marked required (false), so input without it fails after decoding.
    addElement("apps", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    // Only entry 4 is read from this shared array; the other entries are not used here.
    val serializers: Array<KSerializer<*>?> = BannerShowcase.serializers
    return arrayOf(String.serializer().nullable as KSerializer<*>,
        Int.serializer(),
        String.serializer().nullable as KSerializer<*>,
        BannerShowcaseParamsSerializer.nullable as KSerializer<*>,
        serializers[4] as KSerializer<*>,
    )
  }

  public override fun deserialize(decoder: Decoder): BannerShowcase {
    val composite = decoder.beginStructure(descriptor)
    val serializers: Array<KSerializer<*>?> = BannerShowcase.serializers
    var flag = true
    // Each bit matches an element index: 1 id, 2 order, 4 title, 8 parameter and 0x10 apps.
    var seenFields = 0
    var id: String? = null
    var order = 0
    var title: String? = null
    var parameter: BannerShowcaseParams? = null
    var apps: List<AppResponse>? = null
    while (flag) {
      val i = composite.decodeElementIndex(descriptor)
      // -1 ends the loop once the decoder has no more elements. Any index outside 0..4 throws
      // UnknownFieldException.
      when (i) {
        -1 -> flag = false
        0 -> {
          id = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
          seenFields = seenFields or 1
        }
        1 -> {
          // order is read as a plain Int, so if it is missing it keeps its initial 0, the same as
          // the class default.
          order = composite.decodeIntElement(descriptor, 1)
          seenFields = seenFields or 2
        }
        2 -> {
          title = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), title)
          seenFields = seenFields or 4
        }
        3 -> {
          parameter = composite.decodeNullableSerializableElement(descriptor, 3, BannerShowcaseParamsSerializer, parameter)
          seenFields = seenFields or 8
        }
        4 -> {
          // The element serializer is untyped, so the result is cast to List<AppResponse>.
          apps = composite.decodeSerializableElement(descriptor, 4, serializers[4]!!, apps) as List<AppResponse>
          seenFields = seenFields or 0x10
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // "apps" is required
    if ((seenFields and 0x10) != 0x10) throwMissingFieldException(seenFields, 0x10, descriptor)
    // This line is reached only when bit 0x10 is set, which means the index 4 branch has assigned
    // apps.
    return BannerShowcase(id, order, title, parameter, apps!!)
  }

  public override fun serialize(encoder: Encoder, `value`: BannerShowcase) {
    val output = encoder.beginStructure(descriptor)
    val serializers: Array<KSerializer<*>?> = BannerShowcase.serializers
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) output.encodeNullableSerializableElement(descriptor, 0, String.serializer(),
        value.id)
    // An order of 0 is left out unless the format encodes defaults, and decoding then restores 0.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.order != 0) output.encodeIntElement(descriptor, 1, value.order)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.title != null) output.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
        value.title)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.parameter != null) output.encodeNullableSerializableElement(descriptor, 3,
        BannerShowcaseParamsSerializer, value.parameter)
    // apps is written with no condition because it is required.
    output.encodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<AppResponse>>, value.apps)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
