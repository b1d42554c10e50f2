/*
 * Wraps a list of NewsData, and its companion fills serializers slot 0 with a list serializer
 * built from NewsData.serializer().
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Ответ от API
 *
 * @property data новости
 */
@Serializable
data class NewsResponse(
  val `data`: List<NewsData>,
) {
  public companion object {
    val serializers = arrayOfNulls<KSerializer<*>>(1)

    init {
      serializers[0] = ListSerializer<NewsData>(NewsData.serializer())
    }
  }
}
