/*
 * Checks that the backend's captcha answer decodes from JSON into CaptchaResponse and CaptchaData
 * and encodes back the same way, and that the image field is required.
 */
package app.data

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The captcha answer of the backend, read by the in-tree serializers as the account screens get it. */
class CaptchaResponseTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesTheCaptchaAndWritesItBack() {
        // The extra field is dropped on decoding because ignoreUnknownKeys is set.
        val body = """{"data":{"imageData":"iVBORw0KGgo=","key":"c-42","extra":1}}"""
        val response = json.decodeFromString(CaptchaResponse.serializer(), body)
        assertEquals(CaptchaResponse(CaptchaData("c-42", "iVBORw0KGgo=")), response)
        // Encoding writes key before imageData, following CaptchaData's constructor order, and
        // leaves out the dropped field.
        assertEquals("""{"data":{"key":"c-42","imageData":"iVBORw0KGgo="}}""", json.encodeToString(CaptchaResponse.serializer(), response))
    }

    @Test(expected = MissingFieldException::class)
    fun aCaptchaWithoutItsImageIsRejected() {
        json.decodeFromString(CaptchaResponse.serializer(), """{"data":{"key":"c-42"}}""")
    }
}
