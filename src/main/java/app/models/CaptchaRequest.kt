/*
 * kotlinx-serializable pair of key and captcha strings, both required.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable
data class CaptchaRequest(
    val key: String,
    val captcha: String
)
