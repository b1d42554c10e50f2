package request

import app.models.CaptchaRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of POST /public/pass/reset. */
@Serializable(with = ResetPasswordRequestSerializer::class)
data class ResetPasswordRequest(val password: String, val token: String, val botProtection: CaptchaRequest)

/** Body of POST /public/pass/token: where to send the reset token, with the solved captcha. */
@Serializable
data class RequestPasswordTokenRequest(val email: String, @SerialName("botProtection") val callback: CaptchaRequest)
