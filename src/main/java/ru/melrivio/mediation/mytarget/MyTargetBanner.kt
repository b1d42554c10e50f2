/*
 * Wraps a loaded MyTargetView as a BannerAd and forwards its click and show callbacks to the app's
 * BannerAdEventListener and to sendActionEvent. setup must run after the repository hands the
 * banner over: it reports the load, then replaces the load listener on the view with one that
 * reports clicks and impressions. The event listener is held in a lambda, so each callback reads
 * the listener that was set last.
 */
package ru.melrivio.mediation.mytarget

import com.my.target.common.MyTargetError
import ru.melrivio.ads.banner.BannerAd
import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.data.entity.Events
import ru.melrivio.util.FocusChangeListener
import com.my.target.ads.MyTargetBannerListener
import com.my.target.ads.MyTargetView

internal class MyTargetBanner(
    info: Info,
    private val bannerView: MyTargetView,
    private val events: Events,
) : SingleAd(info), BannerAd {

    private var eventListener: () -> BannerAdEventListener? = { null }
    /**
     * Created on the first click and reused for later clicks.
     */
    private val focusChangeListener = lazy { FocusChangeListener() }

    override fun destroy() {
        bannerView.destroy()
    }

    override fun setEventListener(listener: BannerAdEventListener?) {
        eventListener = { listener }
    }

    override fun setup() {
        eventListener()?.onAdLoaded()
        sendActionEvent(events, EventType.LOAD)

        bannerView.setListener(object : MyTargetBannerListener {
            override fun onClick(view: MyTargetView) {
                focusChangeListener.value.apply(bannerView, eventListener())
                eventListener()?.onAdClicked()
                sendActionEvent(events, EventType.CLICK)
            }

            override fun onLoad(view: MyTargetView) {}

            override fun onShow(view: MyTargetView) {
                eventListener()?.onImpression(null)
                sendActionEvent(events, EventType.IMPRESSION)
            }

            override fun onNoAd(error: MyTargetError, view: MyTargetView) {}
        })
    }

    override val banner get() = bannerView
}
