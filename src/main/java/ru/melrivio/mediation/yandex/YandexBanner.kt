/*
 * Wraps a loaded Yandex BannerAdView as the app's BannerAd. setup() must run after load. It
 * reports the load to the app listener, records a LOAD event, and then installs an SDK listener
 * that records click and impression events and passes clicks, impressions and leaving or returning
 * to the app on to the app listener. Because the listener is stored as a lambda read on each
 * callback, calling setEventListener after setup still takes effect.
 */
package ru.melrivio.mediation.yandex

import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import ru.melrivio.ads.banner.BannerAd
import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.data.entity.Events

internal class YandexBanner(
    info: Info,
    private val bannerView: BannerAdView,
    private val events: Events
) : SingleAd(info), BannerAd {

    /**
     * Returns null until setEventListener is called, so every callback is a no-op for the app
     * listener until then.
     */
    private var eventListener: (() -> BannerAdEventListener?) = { null }

    override val banner = bannerView

    override fun destroy() = banner.destroy()

    override fun setEventListener(listener: BannerAdEventListener?) {
        eventListener = { listener }
    }

    override fun setup() {
        eventListener()?.onAdLoaded()
        sendActionEvent(events, EventType.LOAD)
        banner.setBannerAdEventListener(object : com.yandex.mobile.ads.banner.BannerAdEventListener {
            override fun onAdClicked() {
                sendActionEvent(events, EventType.CLICK)
                eventListener()?.onAdClicked()
            }

            // Load results are ignored because the view has already loaded by the time setup runs.
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            }

            override fun onAdLoaded() {
            }

            override fun onImpression(data: ImpressionData?) {
                // The bid is updated from the raw impression data before the IMPRESSION event is
                // sent.
                updateBid(data?.rawData)
                sendActionEvent(events, EventType.IMPRESSION)
                eventListener()?.onImpression(YandexExtensions.createImpressionData(data))
            }

            override fun onLeftApplication() {
                eventListener()?.onLeftApplication()
            }

            override fun onReturnedToApplication() {
                eventListener()?.onReturnedToApplication()
            }
        })
    }
}
