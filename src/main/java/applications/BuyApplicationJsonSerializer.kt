/*
 * Hand-written kotlinx.serialization serializer for BuyApplicationJson, laid out like the
 * purchase-info serializer but with an ApplicationInfoJson payload. The descriptor fixes element
 * indices 0 to 4 for code, message, description, errors and payload, and childSerializers,
 * deserialize and serialize all rely on that order. deserialize collects whichever keys appear,
 * leaves the others null and builds the result positionally. serialize writes the non-null fields,
 * and also the null ones when the format encodes defaults.
 */
package applications

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import serialization.ErrorJson
import serialization.ErrorJsonSerializer

@OptIn(InternalSerializationApi::class)
internal object BuyApplicationJsonSerializer : GeneratedSerializer<BuyApplicationJson> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.applications.BuyApplicationJson") {
            element("code", Int.serializer().nullable.descriptor, isOptional = true)
            element("message", String.serializer().nullable.descriptor, isOptional = true)
            element("description", String.serializer().nullable.descriptor, isOptional = true)
            element("errors", ListSerializer(ErrorJsonSerializer).nullable.descriptor, isOptional = true)
            // The payload is decoded by ApplicationInfoJsonSerializer, so its inner keys follow
            // that serializer's rules.
            element("payload", ApplicationInfoJsonSerializer.nullable.descriptor, isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * The order must match the descriptor elements one to one.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, ListSerializer(ErrorJsonSerializer).nullable,
        ApplicationInfoJsonSerializer.nullable)


    override fun deserialize(decoder: Decoder): BuyApplicationJson {
        // All element reads go through this composite decoder until endStructure closes it.
        val decoder2 = decoder.beginStructure(descriptor)
        var code: Int? = null
        var errorMessage: String? = null
        var errorDescription: String? = null
        var errors: List<ErrorJson>? = null
        var payload: ApplicationInfoJson? = null
        while (true) {
            val code2 = decoder2.decodeElementIndex(descriptor)
            // -1 means there are no further keys. Apart from the exception for an unknown index,
            // this is the loop's only exit.
            if (code2 == -1) {
                break
            }
            when (code2) {
                0 -> {
                    // For a repeated key, the earlier value is passed back as the previous value,
                    // so the format decides how to combine them.
                    code = decoder2.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code)
                }
                1 -> {
                    errorMessage = decoder2.decodeNullableSerializableElement(descriptor, 1, String.serializer(), errorMessage)
                }
                2 -> {
                    errorDescription = decoder2.decodeNullableSerializableElement(descriptor, 2, String.serializer(), errorDescription)
                }
                3 -> {
                    errors = decoder2.decodeNullableSerializableElement(descriptor, 3, ListSerializer(ErrorJsonSerializer), errors)
                }
                4 -> {
                    // An object under payload is handed to ApplicationInfoJsonSerializer, and a
                    // JSON null keeps payload null.
                    payload = decoder2.decodeNullableSerializableElement(descriptor, 4, ApplicationInfoJsonSerializer, payload)
                }
                else -> throw UnknownFieldException(code2)
            }
        }
        decoder2.endStructure(this.descriptor)
        // The arguments are positional, so they must follow the BuyApplicationJson constructor
        // order.
        return BuyApplicationJson(code, errorMessage, errorDescription, errors, payload)
    }

    override fun serialize(encoder: Encoder, buyApplicationJson: BuyApplicationJson) {
        // Writing reuses the same descriptor, so element indices match those used for reading.
        val encoder2 = encoder.beginStructure(this.descriptor)
        // Null elements are skipped unless the format asks to encode defaults.
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || buyApplicationJson.code != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), buyApplicationJson.code)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || buyApplicationJson.errorMessage != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 1, String.serializer(), buyApplicationJson.errorMessage)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 2) || buyApplicationJson.errorDescription != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 2, String.serializer(), buyApplicationJson.errorDescription)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 3) || buyApplicationJson.errors != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 3, ListSerializer(ErrorJsonSerializer), buyApplicationJson.errors)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 4) || buyApplicationJson.payload != null) {
            // A non-null payload is written through ApplicationInfoJsonSerializer under the
            // payload key.
            encoder2.encodeNullableSerializableElement(descriptor, 4, ApplicationInfoJsonSerializer, buyApplicationJson.payload)
        }
        // Closes the object after all five checks. Skipped elements leave no key in the output.
        encoder2.endStructure(this.descriptor)
    }
}
