/*
 * Describes one news entry with its publish time, text, images, optional colors and optional app
 * id.
 */
package app.models

import java.io.Serializable
import java.time.Instant
import java.util.ArrayList

data class NewsItem(
    val id: String,
    val type: String,
    val publishedAt: Instant,
    val title: String,
    val text: String,
    val images: List<Image>,
    val gradientColor: String?,
    val transitionColor: String?,
    val appId: String?,

    ) : Serializable {
    /**
     * This is computed once at construction and sits outside the constructor, so equals, hashCode
     * and copy ignore it. The match ignores case: any spelling of "advertising" gets the
     * advertising label, and every other type gets the editorial one.
     */
    val typeLabel =
        when (type.uppercase()) {
            "ADVERTISING" -> "Реклама"
            else -> "Редакция Northwind"
        }
}
