/*
 * Serializable email-verification request; code is written under the key verificationCode, and
 * captcha defaults to null.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("market.ruplay.store.models.VerifyEmailRequest")
data class VerifyEmailRequest(
    val email: String,
    @SerialName("verificationCode")
    val code: String,
    val captcha: CaptchaRequest? = null
) {
  companion object
}
