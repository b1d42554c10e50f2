/*
 * Hand-written kotlinx.serialization serializer that reads and writes ApplicationPurchaseInfoJson
 * as five optional keys, each at a fixed element index. The descriptor fixes the order code,
 * message, description, errors, payload. childSerializers, deserialize and serialize all address
 * elements by those same indices 0 to 4, so reordering one without the others would mix up fields.
 * deserialize loops over whichever keys the input has and leaves missing ones null, while
 * serialize writes only non-null fields unless the format encodes defaults.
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
import app.purchase.response.PurchaseJson
import app.purchase.response.PurchaseJsonSerializer
import serialization.ErrorJson
import serialization.ErrorJsonSerializer

@OptIn(InternalSerializationApi::class)
internal object ApplicationPurchaseInfoJsonSerializer : GeneratedSerializer<ApplicationPurchaseInfoJson> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.applications.ApplicationPurchaseInfoJson") {
            element("code", Int.serializer().nullable.descriptor, isOptional = true)
            element("message", String.serializer().nullable.descriptor, isOptional = true)
            element("description", String.serializer().nullable.descriptor, isOptional = true)
            element("errors", ListSerializer(ErrorJsonSerializer).nullable.descriptor, isOptional = true)
            element("payload", PurchaseJsonSerializer.nullable.descriptor, isOptional = true)
        }

    /**
     * The class has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Listed in descriptor order, so entry i must be the serializer for element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, ListSerializer(ErrorJsonSerializer).nullable,
        PurchaseJsonSerializer.nullable)


    override fun deserialize(decoder: Decoder): ApplicationPurchaseInfoJson {
        // Every element read must go through this composite decoder, which is closed by
        // endStructure below.
        val decoder2 = decoder.beginStructure(descriptor)
        var code: Int? = null
        var errorMessage: String? = null
        var errorDescription: String? = null
        var errors: List<ErrorJson>? = null
        var purchase: PurchaseJson? = null
        while (true) {
            // Returns the index of the next key present in the input, or -1 when the object ends.
            // Keys can arrive in any order, for example payload before code.
            val code2 = decoder2.decodeElementIndex(descriptor)
            if (code2 == -1) {
                break
            }
            // Any index outside 0 to 4 raises UnknownFieldException instead of being ignored.
            when (code2) {
                0 -> {
                    // The current value is passed as the previous value so the format can handle a
                    // repeated key. A JSON null leaves the field null.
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
                    purchase = decoder2.decodeNullableSerializableElement(descriptor, 4, PurchaseJsonSerializer, purchase)
                }
                else -> throw UnknownFieldException(code2)
            }
        }
        decoder2.endStructure(this.descriptor)
        // Fields never seen stay null. For input {"code":7}, code is 7 and the other four fields
        // are null.
        return ApplicationPurchaseInfoJson(code, errorMessage, errorDescription, errors, purchase)
    }

    override fun serialize(encoder: Encoder, applicationPurchaseInfoJson: ApplicationPurchaseInfoJson) {
        val encoder2 = encoder.beginStructure(this.descriptor)
        // Null elements are skipped unless the format asks to encode defaults.
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || applicationPurchaseInfoJson.code != null) {
            // For example, with code null and a format that does not encode defaults, no code key
            // is written at all.
            encoder2.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), applicationPurchaseInfoJson.code)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || applicationPurchaseInfoJson.errorMessage != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 1, String.serializer(), applicationPurchaseInfoJson.errorMessage)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 2) || applicationPurchaseInfoJson.errorDescription != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 2, String.serializer(), applicationPurchaseInfoJson.errorDescription)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 3) || applicationPurchaseInfoJson.errors != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 3, ListSerializer(ErrorJsonSerializer), applicationPurchaseInfoJson.errors)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 4) || applicationPurchaseInfoJson.purchase != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 4, PurchaseJsonSerializer, applicationPurchaseInfoJson.purchase)
        }
        // Closes the object and must follow the last element write.
        encoder2.endStructure(this.descriptor)
    }
}
