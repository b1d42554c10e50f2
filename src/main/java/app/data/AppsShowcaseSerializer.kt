/*
 * Converts AppsShowcase to and from a structure with the serial name "apps" and two required
 * elements, name and apps. All three methods take the list serializer for apps from
 * AppsShowcase.fieldSerializers slot 1, so changing that slot changes how apps is read and written
 * everywhere. Decoding records the present indices in a mask and rejects input that lacks either
 * element before constructing the object.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object AppsShowcaseSerializer : GeneratedSerializer<AppsShowcase> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("apps", this, 2).apply {
        addElement("name", false)
        addElement("apps", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val f = AppsShowcase.fieldSerializers
        // f[1]!! throws if slot 1 of fieldSerializers is ever null.
        return arrayOf(String.serializer(), f[1]!!)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun deserialize(decoder: Decoder): AppsShowcase {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        val f = AppsShowcase.fieldSerializers
        var name: String? = null
        var apps: List<String>? = null
        var mask = 0
        loop@ while (true) {
            val i = c.decodeElementIndex(desc)
            when (i) {
                0 -> name = c.decodeStringElement(desc, 0)
                1 -> apps = c.decodeSerializableElement(desc, 1, f[1] as KSerializer<List<String>>, apps)
                -1 -> break@loop
                else -> throw UnknownFieldException(i)
            }
            // Remember which elements were present
            mask = mask or (1 shl i)
        }
        c.endStructure(desc)
        // Both elements are required
        if ((mask and 3) != 3) throwMissingFieldException(mask, 3, desc)
        return AppsShowcase(name!!, apps!!)
    }
    override fun serialize(encoder: Encoder, value: AppsShowcase) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeStringElement(desc, 0, value.name)
        c.encodeSerializableElement(desc, 1, AppsShowcase.fieldSerializers[1] as KSerializer<List<String>>, value.apps)
        c.endStructure(desc)
    }
}
