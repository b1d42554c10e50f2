/*
 * Encodes MetricaStatisticRequestBody as three required elements: applicationId, versionCode and
 * eventType at indices 0 to 2. It decodes them in whatever order the input gives and fails on
 * absent or unknown ones. The file opt-in and suppressions allow use of the library's internal
 * serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MetricaStatisticRequestBodySerializer :
    GeneratedSerializer<MetricaStatisticRequestBody> {
    /**
     * The element names and their order set the indices used below. All three are passed false, so
     * none may be omitted.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.models.MetricaStatisticRequestBody", this, 3)
            .also {
                it.addElement("applicationId", false)
                it.addElement("versionCode", false)
                it.addElement("eventType", false)
            }

    /**
     * Index 1 is a Long, so versionCode uses LongSerializer and the Long encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            LongSerializer,
            StringSerializer,
        )

    override fun deserialize(decoder: Decoder): MetricaStatisticRequestBody {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var applicationId: String? = null
        var versionCode: Long? = null
        var eventType: String? = null
        var continueDecoding = true
        // Each pass reads one element by the index the decoder reports. DECODE_DONE stops the
        // loop, a repeated index overwrites, and an index of 3 or more throws
        // UnknownFieldException.
        while (continueDecoding) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    continueDecoding = false
                }

                0 -> {
                    applicationId = input.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    versionCode = input.decodeLongElement(descriptor, 1)
                }

                2 -> {
                    eventType = input.decodeStringElement(descriptor, 2)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // A null here means the element never appeared. For example, input with only applicationId
        // and eventType throws MissingFieldException naming versionCode.
        input.endStructure(descriptor)
        return MetricaStatisticRequestBody(
            applicationId ?: throw MissingFieldException("applicationId", descriptor.serialName),
            versionCode ?: throw MissingFieldException("versionCode", descriptor.serialName),
            eventType ?: throw MissingFieldException("eventType", descriptor.serialName)
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: MetricaStatisticRequestBody,
    ) {
        val descriptor = descriptor
        // Writes indices 0, 1 and 2 in order, each with its matching typed call.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.applicationId)
        output.encodeLongElement(descriptor, 1, value.versionCode)
        output.encodeStringElement(descriptor, 2, value.eventType)
        output.endStructure(descriptor)
    }
}
