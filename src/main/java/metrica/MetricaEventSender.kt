/*
 * A stateless singleton that reports each analytics event to AppMetrica under its name. Java calls
 * it through the static send, and Kotlin can call the object itself.
 */
package metrica

import app.analytics.events.AnalyticsEvent
import com.yandex.metrica.YandexMetrica

/** Sends the app's [AnalyticsEvent]s to AppMetrica: the JSON payload when there is one, else the map. */
object MetricaEventSender {
    @JvmStatic
    fun send(event: AnalyticsEvent) {
        val json = event.json
        // A null map is sent as an empty one, so an event with no attributes is still reported.
        if (json != null) YandexMetrica.reportEvent(event.eventName, json)
        else YandexMetrica.reportEvent(event.eventName, event.map.orEmpty())
    }

    operator fun invoke(event: AnalyticsEvent) = send(event)
}
