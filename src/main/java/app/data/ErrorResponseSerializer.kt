/*
 * Reads and writes ErrorResponse as three optional elements: a user message, a list of global
 * errors and a list of field errors. The two list serializers come from
 * ErrorResponse.fieldSerializers at indexes 1 and 2. They are cast to KSerializer<Any> because the
 * array holds them untyped. Decoding fills the three values by element index and builds the
 * response from them. Encoding skips any element that is null unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ErrorResponseSerializer : GeneratedSerializer<ErrorResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("market.ruplay.store.core.data.responses.ErrorResponse", this, 3).apply {
            // true marks every element optional, so an empty object decodes to a response with all
            // three values null.
            addElement("userMessage", true)
            addElement("globalErrors", true)
            addElement("fieldErrors", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ErrorResponse.fieldSerializers
        // Each serializer is wrapped as nullable so that an explicit null in the input is
        // accepted, and the order follows the element indexes.
        return arrayOf(StringSerializer.nullable, (serializers[1] as KSerializer<Any>).nullable, (serializers[2] as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder: Decoder): ErrorResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = ErrorResponse.fieldSerializers
        var bitMask = 0
        var userMessage: String? = null
        // These are typed as MutableList<*> only because the decoded value is untyped, and they
        // are cast to the element list types when the response is built.
        var globalErrors: MutableList<*>? = null
        var fieldErrors: MutableList<*>? = null
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    userMessage = composite.decodeNullableSerializableElement(desc, 0, StringSerializer, userMessage)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    // An earlier value for the same key is passed as the previous value of this
                    // decode.
                    globalErrors = composite.decodeNullableSerializableElement(desc, 1, serializers[1] as KSerializer<Any>, globalErrors) as MutableList<*>?
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    fieldErrors = composite.decodeNullableSerializableElement(desc, 2, serializers[2] as KSerializer<Any>, fieldErrors) as MutableList<*>?
                    bitMask = bitMask or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // The constructor takes the elements in their order: the message, then the two lists.
        return ErrorResponse(userMessage, globalErrors as List<GlobalError>?, fieldErrors as List<FieldError>?)
    }

    override fun serialize(encoder: Encoder, value: ErrorResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val serializers = ErrorResponse.fieldSerializers
        if (composite.shouldEncodeElementDefault(desc, 0) || value.userMessage != null) {
            composite.encodeNullableSerializableElement(desc, 0, StringSerializer, value.userMessage)
        }
        // Example: a response with only userMessage set writes just that key under default
        // settings, and with defaults encoded both lists are also written, as null.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.globalErrors != null) {
            composite.encodeNullableSerializableElement(desc, 1, serializers[1] as KSerializer<Any>, value.globalErrors)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.fieldErrors != null) {
            composite.encodeNullableSerializableElement(desc, 2, serializers[2] as KSerializer<Any>, value.fieldErrors)
        }
        composite.endStructure(desc)
    }

}
