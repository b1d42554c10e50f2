/*
 * Converts BuyApplicationRequestJson to and from a two-element structure whose fields are
 * application_code and developer_payload. The descriptor is built once at init and fixes element
 * indexes 0 and 1. Deserialize, serialize and the constructor's seen-mask check all rely on those
 * indexes. Decoding records each field it meets as a bit, and the data class constructor rejects
 * input unless both bits are set.
 */
package app.serial

import builtins.NullableSerializers
import encoding.Decoder
import encoding.Encoder
import generated.GeneratedSerializer
import generated.PluginGeneratedSerialDescriptor
import generated.SerializationHelper
import generated.StringSerializers
import json.JsonStructureEncoder
import serialcore.Serializer
import serialcore.UnknownFieldException

object SerializerHolder : GeneratedSerializer<BuyApplicationRequestJson> {
    override val descriptor: PluginGeneratedSerialDescriptor

    init {
        val element = PluginGeneratedSerialDescriptor(
            serialName = "com.sdkit.welritec.paylibpayment.impl.domain.network.request.applications.BuyApplicationRequestJson",
            generatedSerializer = this,
            elementCount = 2,
        )
        element.addElement("application_code", false)
        element.addElement("developer_payload", false)
        descriptor = element
    }

    /**
     * Serializers are listed in element order: a plain string for appsCode and a nullable one for
     * developerPayload.
     */
    override fun childSerializers(): Array<Serializer<*>> = arrayOf(
        StringSerializers,
        NullableSerializers.nullable(StringSerializers),
    )

    override fun deserialize(decoder: Decoder): BuyApplicationRequestJson {
        var developerPayload: String? = null
        var appsCode: String? = null
        var notDone = true
        // Bit 0 marks application_code and bit 1 marks developer_payload. Input holding only
        // application_code gives mask 1, and 1 and 3 is not 3, so the constructor reports missing
        // fields.
        var bitMask = 0
        val activateScreenRequest = descriptor
        val reader = decoder.beginStructure(activateScreenRequest)
        while (notDone) {
            when (val index = reader.decodeElementIndex(activateScreenRequest)) {
                -1 -> notDone = false
                0 -> {
                    appsCode = reader.decodeStringElement(activateScreenRequest, 0)
                    bitMask =  bitMask or 1
                }
                1 -> {
                    developerPayload = reader.decodeNullableSerializableElement(
                        descriptor = activateScreenRequest ,
                        index = 1,
                        deserializer = StringSerializers,
                        previousValue = developerPayload) as String?
                    bitMask =  bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        reader.endStructure(activateScreenRequest)
        // The mask goes to the seen1 constructor, which checks it before casting appsCode to
        // non-null.
        return BuyApplicationRequestJson(
            seen1 = bitMask,
            appsCode = appsCode,
            developerPayload = developerPayload,
        )
    }

    override fun serialize(encoder: Encoder, value: BuyApplicationRequestJson) {
        val syntheticKClass = descriptor
        val assertValidSyntaxRule = encoder.beginStructure(syntheticKClass)
        (assertValidSyntaxRule as JsonStructureEncoder).encodeStringElement(syntheticKClass, 0, value.appsCode)
        assertValidSyntaxRule.encodeNullableSerializableElement(syntheticKClass, 1, StringSerializers, value.developerPayload)
        assertValidSyntaxRule.endStructure(syntheticKClass)
    }

    /**
     * There are no type parameters, so this returns an empty serializer array.
     */
    override fun typeParametersSerializers(): Array<Serializer<*>> = SerializationHelper.EMPTY_SERIALIZERS
}
