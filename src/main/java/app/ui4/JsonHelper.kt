/*
 * Decodes the middle, base64url part of a JWT into its UTF-8 JSON payload text.
 */
package app.ui4

import java.util.Base64

object JsonHelper {
    /** The JSON text of a JWT's payload (its second, base64url part). */
    fun decodeTokenPayload(token: String): String =
        String(Base64.getUrlDecoder().decode(token.split('.')[1].trimEnd('=')), Charsets.UTF_8)
}
