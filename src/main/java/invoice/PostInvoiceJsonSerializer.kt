/*
 * Converts PostInvoiceJson to and from a structured format in the shape the serialization plugin
 * emits. Element indexes 0–3 (error, action_params, deeplink, form_url) must stay aligned across
 * the descriptor, childSerializers, the branches in deserialize and the writes in serialize. Every
 * key is optional, so decoding accepts any subset in any order and fills the rest with null.
 */
package invoice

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
import serialization.Token
import serialization.TokenSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode")
object PostInvoiceJsonSerializer : GeneratedSerializer<PostInvoiceJson> {
    /**
     * All four elements are marked optional, so a format may treat every key as possibly absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.invoice.PostInvoiceJson", this, 4).apply {
        addElement("error", true)
        addElement("action_params", true)
        addElement("deeplink", true)
        addElement("form_url", true)
    }

    /**
     * Order matches the descriptor: Token, UserActions, then two strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TokenSerializer.nullable, UserActionsSerializer.nullable, String.serializer().nullable, String.serializer().nullable)

    /**
     * Reads keys until the decoder reports -1 (DECODE_DONE), overwriting the matching variable
     * each time, so a repeated key ends with its last value.
     */
    override fun deserialize(decoder: Decoder): PostInvoiceJson {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var error: Token? = null
        var userActions: UserActions? = null
        var sbolPayDeepLink: String? = null
        var formUrl: String? = null
        var decodeElement = true
        // bit mask of the element indexes read so far
        var i = 0
        while (decodeElement) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // The nested checks test the index against 0, 1, 2 and 3 in turn; for example, index 2
            // fails the first two tests and stores deeplink.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                // Any index beyond 3 is rejected.
                                throw UnknownFieldException(decodeElementIndex)
                            }
                            formUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), formUrl)
                            i = i or 8
                        } else {
                            sbolPayDeepLink = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), sbolPayDeepLink)
                            i = i or 4
                        }
                    } else {
                        userActions = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, UserActionsSerializer, userActions)
                        i = i or 2
                    }
                } else {
                    error = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, TokenSerializer, error)
                    i = i or 1
                }
            } else {
                decodeElement = false
            }
        }
        // Unlike InvoiceCardJsonSerializer, no field is required here, so the instance is built
        // straight after the object is closed, even from an empty object.
        compositeDecoder.endStructure(descriptor)
        return PostInvoiceJson(error, userActions, sbolPayDeepLink, formUrl)
    }

    override fun serialize(encoder: Encoder, value: PostInvoiceJson) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // Each null field is omitted unless the format asks to encode defaults, in which case an
        // explicit null is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.error != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, TokenSerializer, value.error)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.userActions != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, UserActionsSerializer, value.userActions)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.sbolPayDeepLink != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.sbolPayDeepLink)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.formUrl != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.formUrl)
        }
        beginStructure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
