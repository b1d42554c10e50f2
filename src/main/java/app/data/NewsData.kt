package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Данные новости
 *
 * @property id Индентификатор
 * @property type Тип
 * @property publishedAt Дата публикации
 * @property title Название
 * @property images Картинки
 * @property text Основное содержимое
 * @property application приложение
 */
@Serializable
data class NewsData(
  val id: String,
  val type: String,
  val publishedAt: String,
  val title: String,
  val images: List<Image>,
  val text: String,
  val application: Application?,
  val gradientColor: String?,
  val transitionColor: String?,
) {
  /**
   * The prefix is "Data", not the class name.
   */
  override fun toString(): String =
    "Data(id=$id, type=$type, publishedAt=$publishedAt, title=$title, images=$images, text=$text, " +
      "application=$application, gradientColor=$gradientColor, transitionColor=$transitionColor)"

  public companion object {
    /**
     * One slot per constructor property, nine in all; only slot 4, images, needs a non-default
     * serializer.
     */
    val serializers = arrayOfNulls<KSerializer<*>>(9)

    init {
      // Lists of images use NewsImageSerializer, matching the serializer on Image.
      serializers[4] = ListSerializer<Image>(NewsImageSerializer)
    }
  }
}
