/*
 * Wraps system events (performance measurements, deep links and short links) as sealed Event
 * subtypes, so a `when` over them can be exhaustive. Performance cases and short links take
 * ready-made values. A deep link can only be built through fromUri, which pulls the route,
 * referrer and query parameters out of a Uri.
 */
package ru.telvolin.analytics.sdk2.tracker.converter

import android.net.Uri
import ru.telvolin.analytics.sdk2.DeepLinkParser
import ru.telvolin.analytics.sdk2.UiMetrics
import ru.telvolin.analytics.sdk2.publicapi.event.Event

sealed interface PublicSystemEventWrapper : Event {

    sealed interface Performance : PublicSystemEventWrapper {
        class Http(val metrics: Map<String, String>) : PublicSystemEventWrapper
        class FrameMetrics(val uiMetrics: UiMetrics) : PublicSystemEventWrapper
        @Suppress("unused")
        object AppStart : PublicSystemEventWrapper
        class Tracer(val traceName: String, val lastMeasure: Long) : PublicSystemEventWrapper
    }

    /**
     * The private constructor forces creation through fromUri, so deeplinkRoute is never blank.
     */
    class DeepLink private constructor(
        val deeplinkRoute: String,
        val referrer: Map<String, Any?>?,
        val queryParams: Map<String, Any?>?,
        val customDimensions: Map<String, Any?>?,
    ) : PublicSystemEventWrapper {

        companion object DeepLinkFactory {
            // Возвращает null, если маршрут из deeplink не получен или пустой
            fun fromUri(uri: Uri, customDimensions: Map<String, Any?>?): DeepLink? {
                // A route made only of whitespace also counts as missing.
                val route = DeepLinkParser.route(uri).getOrNull()?.takeIf { it.isNotBlank() }
                    ?: return null

                // A single referrer stays a string and several become a list, so
                // "?referrer=a&referrer=b" gives mapOf("referrer" to listOf("a", "b")). No
                // referrer, or any exception, gives null.
                val referrer = runCatching {
                    val params = uri.getQueryParameters("referrer")
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { values -> if (values.size == 1) values.single() else values }
                    params?.let { value -> mapOf("referrer" to value) }
                }.getOrNull()

                // If the query parameters can't be parsed, they stay null and the event is still
                // built.
                val queryParams = DeepLinkParser.queryParams(uri).getOrNull()

                return DeepLink(
                    deeplinkRoute = route,
                    referrer = referrer,
                    queryParams = queryParams,
                    customDimensions = customDimensions
                )
            }
        }
    }

    class ShortLink(
        val shortLink: String,
        val customDimensions: Map<String, Any?>? = null,
    ) : PublicSystemEventWrapper
}
