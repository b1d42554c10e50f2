/*
 * Reads and writes a login reply as a structure of three required string elements: token,
 * refreshToken and username. deserialize loops over decodeElementIndex, stores each string by
 * index and sets its bit in seen. It then hands seen and the three nullable locals to the
 * LoginResponse constructor, which checks them. serialize always writes all three strings in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object LoginResponseSerializer : GeneratedSerializer<LoginResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "market.ruplay.store.core.data.responses.LoginResponse",
        this,
        3,
    ).apply {
        // Passing false marks each element as required; indices 0 to 2 here match the when
        // branches and the seen bits in deserialize.
        addElement("token", false)
        addElement("refreshToken", false)
        addElement("username", false)
    }

    /**
     * Holds one serializer per element, in descriptor order; the descriptor derives its element
     * descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): LoginResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var reading = true
        var token: String? = null
        var refreshToken: String? = null
        var username: String? = null
        // Bit i is set once element i has been read.
        var seen = 0

        do {
            // Elements may arrive in any order; the loop ends only on DECODE_DONE, and an index
            // above 2 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> {
                    reading = false
                }

                0 -> {
                    token = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }

                1 -> {
                    refreshToken = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }

                2 -> {
                    username = composite.decodeStringElement(desc, 2)
                    seen = seen or 4
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        } while (reading)

        composite.endStructure(desc)
        // With seen below 7 the constructor throws a missing-field error, so null locals never
        // reach the non-null properties.
        return LoginResponse(seen, token, refreshToken, username)
    }

    override fun serialize(
        encoder: Encoder,
        value: LoginResponse
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // No shouldEncodeElementDefault check is made, so every reply is written with all three
        // keys.
        composite.encodeStringElement(desc, 0, value.token)
        composite.encodeStringElement(desc, 1, value.refreshToken)
        composite.encodeStringElement(desc, 2, value.username)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
