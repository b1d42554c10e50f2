/*
 * Ad base that sends action, ad and close events through its own EventSender, attaching this ad's
 * info, or just its ad number, to each event.
 */
package ru.melrivio.ads.common

import androidx.annotation.Keep
import ru.melrivio.data.entity.Events
import ru.melrivio.domain.interactor.EventSender

@Keep
open class SingleAd(info: Info) : BaseAd(info) {

    private val eventSender = EventSender()

    fun sendActionEvent(events: Events, eventType: EventType): Unit =
        eventSender.sendActionEvent(events, eventType, info)

    internal fun sendActionEvent(eventType: EventType): Unit =
        eventSender.sendActionEvent(eventType, info)

    /**
     * Only the info's ad number goes with these events, not the whole info.
     */
    internal fun sendAdEvent(events: List<String>): Unit =
        eventSender.sendAdEvent(events, info.adNumber)

    fun sendCloseEvent(): Unit =
        eventSender.sendCloseEvent(info)

    /**
     * Stores the given bid in the ad info; a null bid is ignored.
     */
    fun updateBid(bid: String?) {
        bid ?: return
        info.bid = bid
    }
}
