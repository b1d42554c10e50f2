/*
 * Encodes and decodes AppListResponse as a one-field structure whose field "data" holds a list of
 * AppResponse. The descriptor, childSerializers, serialize and deserialize all treat that list as
 * element index 0, so they must change together.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer for AppListResponse, handling a single "data" list of AppResponse.
 */
object AppListResponseSerializer : GeneratedSerializer<AppListResponse> {

        /**
         * The serial name is this string, not the Kotlin class name. The element count of 1 must
         * match the single addElement call.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.AppListResponse", this, 1).apply {
                addElement("data", isOptional = false)
            }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ListSerializer(AppResponse.serializer())
        )

        override fun serialize(encoder: Encoder, value: AppListResponse) {
            val composite = encoder.beginStructure(descriptor)
            composite.encodeSerializableElement(descriptor, 0, ListSerializer(AppResponse.serializer()), value.data)
            composite.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): AppListResponse {
            val desc = descriptor
            val composite = decoder.beginStructure(desc)

            var data: List<AppResponse>? = null
            var finished = false

            while (!finished) {
                // The decoder may report index 0 more than once, and each time the earlier list is
                // passed back as the previous value. Any index other than 0 or DECODE_DONE throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> finished = true
                    0 -> data = composite.decodeSerializableElement(desc, 0, ListSerializer(AppResponse.serializer()), data)
                    else -> throw UnknownFieldException(index)
                }
            }

            // The structure is closed before the null check, so input without "data" is read to
            // its end and then fails with SerializationException.
            composite.endStructure(desc)

            return AppListResponse(
                data = data ?: throw SerializationException("Missing 'data'")
            )
        }
    }
