package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Основная информация о конкретной рекламе
 *
 * @property status Тип блока
 * @property id Идентификатор
 * @property order порядок блока в витрине
 * @property link ссылка
 * @property title Заголовок блока
 * @property parameter Информация
 */
@Serializable
@SerialName("ADVERTISING_BANNER")
internal data class BannerAdvertising(
  val id: String? = null,
  val order: Int = 0,
  val title: String? = null,
  val parameter: BannerParams? = null,
  val status: String? = null,
  val link: String? = null,
) : VariantBase() {
  override fun typeId(): Int = order
}
