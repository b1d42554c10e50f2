package app.data

import kotlinx.serialization.Serializable

/**
 * Ответ от API с полезными данными
 *
 * @property data полезные данные
 */
@Serializable
data class CaptchaResponse(
  val `data`: CaptchaData,
)
