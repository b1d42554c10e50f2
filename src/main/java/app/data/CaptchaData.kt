package app.data

import kotlinx.serialization.Serializable

/**
 * Содержит полезные данные ответа
 *
 * @property key Ключ каптчи
 * @property imageData Картинка с каптчей
 */
@Serializable(with = CaptchaDataSerializer::class)
data class CaptchaData(
  val key: String,
  val imageData: String,
) {
  /**
   * The prefix is "Data"; imageData is printed in full, however long.
   */
  override fun toString(): String = "Data(key=$key, imageData=$imageData)"
}
