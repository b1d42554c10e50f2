/*
 * Reads and writes VerifyPhoneNumberJson by hand as a two-element structure, with error at index 0
 * and action_params at index 1. The descriptor, childSerializers and the index branches in
 * deserialize and serialize must all keep this order, so reordering one without the others would
 * send each value to the wrong field.
 */
package invoice

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serialization.Token
import serialization.TokenSerializer

@OptIn(InternalSerializationApi::class)
internal object VerifyPhoneNumberJsonSerializer : GeneratedSerializer<VerifyPhoneNumberJson> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.sdkit.welritec.paylibpayment.impl.domain.network.response.invoice.VerifyPhoneNumberJson", this, 2).apply {
        // Passing true marks the element optional, so a payload without this key still decodes and
        // leaves the property null.
        addElement("error", true)
        addElement("action_params", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TokenSerializer.nullable, ActionParamsJsonSerializer.nullable)

    override fun deserialize(decoder: Decoder): VerifyPhoneNumberJson {
        var error: Token? = null
        var userActions: ActionParamsJson? = null
        var loop = true
        val input = decoder.beginStructure(descriptor)
        while (loop) {
            // Any index other than DECODE_DONE, 0 or 1 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // The earlier value is passed as the previous value, which a decoder may use
                    // when the key repeats.
                    error = input.decodeNullableSerializableElement(descriptor, 0, TokenSerializer, error)
                }
                1 -> {
                    userActions = input.decodeNullableSerializableElement(descriptor, 1, ActionParamsJsonSerializer, userActions)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A key that never appeared leaves its variable null, which matches the class defaults.
        return VerifyPhoneNumberJson(error, userActions)
    }

    override fun serialize(encoder: Encoder, value: VerifyPhoneNumberJson) {
        val output = encoder.beginStructure(descriptor)
        // A null field is written only when the encoder asks for defaults; otherwise its key is
        // left out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.error != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TokenSerializer, value.error)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.userActions != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ActionParamsJsonSerializer, value.userActions)
        }
        output.endStructure(descriptor)
    }

    /**
     * The class has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
