/*
 * Sends ad tracking URLs through the SendEvent interactor from the SDK graph, and reports ad
 * actions and closes to Analytics. The Events overload picks the URL list that matches the event
 * type by reflection, sends it with the ad number, reports the action, then clears that field.
 * Because the graph is read when the object is built, BazarAds.init must have run before an
 * EventSender is created, or the graph getter throws.
 */
package ru.melrivio.domain.interactor

import ru.melrivio.ads.common.ElsatorInfo
import ru.melrivio.ads.common.EventType
import ru.melrivio.analytics.AnalyticEvent
import ru.melrivio.analytics.Analytics
import ru.melrivio.data.entity.Events
import ru.melrivio.domain.BazarAds
import ru.melrivio.util.extension.toAction
import ru.melrivio.util.extension.toMAdType
import ru.melrivio.util.extension.toMName
import ru.melrivio.util.extension.toMType
import java.util.Locale

// класс для отправки информации и рекламных событий
class EventSender {
    /**
     * Resolved once, at construction.
     */
    private val sendEvent =
        BazarAds.graph.getProperty<SendEvent>()

    fun sendAdEvent(eventUrls: List<String>, adNumber: Int? = null) {
        sendEvent.exec(eventUrls, adNumber)
    }

    fun sendActionEvent(
        eventAds: Events,
        eventType: EventType,
        info: ru.melrivio.ads.common.Info
    ) {
        // по имени типа события через рефлексию берем его ссылки из Events, отправляем их и очищаем поле
        val name = eventType.name.lowercase(Locale.ROOT).replaceFirstChar {
            it.titlecase(Locale.ENGLISH)
        }
        // Each EventType needs a matching getter and setter in Events; without one,
        // getDeclaredMethod throws NoSuchMethodException.
        val method = Events::class.java.getDeclaredMethod("get$name")
        val res = method.invoke(eventAds)
        (res as? List<*>)?.mapNotNull {
            it as? String
        }?.also { events ->
            sendAdEvent(events, info.adNumber)
            sendActionEvent(eventType, info)
            val setterMethod = Events::class.java.getDeclaredMethod("set$name", List::class.java)
            // Nulling the field means a later call for the same type finds nothing, so each URL
            // list is sent once per Events object.
            setterMethod.invoke(eventAds, null)
        } ?: return
    }

    fun sendCloseEvent(info: ru.melrivio.ads.common.Info) {
        Analytics.reportEvent(
            AnalyticEvent.CloseAdEvent(
                info.adType,
                info.source,
                info.extra,
                info.id,
                info.bid
            )
        )
    }

    fun sendActionEvent(
        eventType: EventType,
        info: ru.melrivio.ads.common.Info
    ) {
        // отправляем событие в аналитику, для ElsatorInfo – еще и событие измерения
        Analytics.reportEvent(
            AnalyticEvent.AdEvent(
                eventType.toAction(),
                info.adType,
                info.source,
                info.extra,
                info.id,
                info.bid
            )
        )
        // Only ElsatorInfo adds a second, measurement event on top of the common one.
        if (info is ElsatorInfo) {
            Analytics.reportEvent(
                AnalyticEvent.MeasurementAdEvent(
                    info.adType.toMAdType(),
                    eventType.toMType(),
                    eventType.toMName(),
                    info
                )
            )
        }
    }
}
