/*
 * Converts loosely typed JSON to and from Kotlin values. Decoding yields a String, Boolean, Int,
 * Double or null, or a List of these for a flat array. Encoding writes primitives directly and
 * sends lists and arrays through this same serializer as JSON arrays. Anything else is written as
 * its toString text. It works only with a JSON decoder.
 */
package ru.melrivio.data.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

object AnySerializer : KSerializer<Any?> {

    /**
     * A named class descriptor with no elements, so it describes no schema for the dynamic
     * content.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Any") {}

    override fun deserialize(decoder: Decoder): Any? {
        // Throws ClassCastException when used with a non-JSON format.
        val jsonDecoder = decoder as JsonDecoder
        return when (val jsonElement = jsonDecoder.decodeJsonElement()) {
            is JsonArray -> {
                // Elements must be primitives or null; a nested array or object makes
                // jsonPrimitive throw.
                val elements = jsonElement.map { element ->
                    element.jsonPrimitive.toPrimitive()
                }
                elements
            }
            else -> jsonElement.jsonPrimitive.toPrimitive()
        }

    }

    override fun serialize(encoder: Encoder, value: Any?) {
        return when (value) {
            // Type order matters on a round trip: 5L is written as 5 and reads back as Int 5.
            // Short, Byte and Char fall to the toString branch and come back as strings.
            null -> encoder.encodeNull()
            is String -> encoder.encodeString(value)
            is Int -> encoder.encodeInt(value)
            is Long -> encoder.encodeLong(value)
            is Float -> encoder.encodeFloat(value)
            is Double -> encoder.encodeDouble(value)
            is Boolean -> encoder.encodeBoolean(value)
            is Collection<*> -> encoder.encodeSerializableValue(ArraySerializer(Any::class, AnySerializer), value.toTypedArray())
            is Array<*> -> encoder.encodeSerializableValue(ArraySerializer(Any::class, AnySerializer), value.toList().toTypedArray())
            else -> encoder.encodeString(value.toString())
        }
    }

    // Strings keep their content; other primitives are tried as boolean, int, double and long, else null
    private fun JsonPrimitive.toPrimitive(): Any? {
        if (isString) return content
        // Int is tried before double, so 7 yields Int 7 and 7.5 yields Double 7.5. The value
        // 3000000000 misses intOrNull and comes back as Double 3.0E9. A JSON null fails every test
        // and returns null.
        return when (val bool = booleanOrNull) {
            null -> when (val int = intOrNull) {
                null -> when (val double = doubleOrNull) {
                    null -> longOrNull
                    else -> double
                }
                else -> int
            }
            else -> bool
        }
    }
}
