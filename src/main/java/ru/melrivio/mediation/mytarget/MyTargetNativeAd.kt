/*
 * Adapts a loaded myTarget native ad to the SDK's NativeAd interface. The assets are read once
 * from myTarget's NativeData when the object is built. bindAd writes their texts into the caller's
 * view, registers that view with myTarget, and forwards the show and click callbacks to the app's
 * listener and to event tracking. The listener must be set before bindAd to receive onAdLoaded,
 * which fires at the end of bindAd.
 */
package ru.melrivio.mediation.mytarget

import android.view.View
import android.widget.TextView
import com.my.target.nativeads.NativeData
import ru.melrivio.R
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.nativeads.AdImageListener
import ru.melrivio.ads.nativeads.NativeAd
import ru.melrivio.ads.nativeads.NativeAdAssets
import ru.melrivio.ads.nativeads.NativeAdEventListener
import ru.melrivio.ads.nativeads.NativeAdType
import ru.melrivio.ads.nativeads.view.NativeAdView
import ru.melrivio.data.entity.Events
import ru.melrivio.util.extension.Extensions

/** A loaded myTarget native ad: its texts go into the caller's NativeAdView, and myTarget tracks its show and clicks there. */
internal class MyTargetNativeAd(
    info: Info,
    private val events: Events,
    private val nativeAd: com.my.target.nativeads.NativeAd,
) : SingleAd(info), NativeAd {
    private var listener: NativeAdEventListener? = null

    override val type = NativeAdType.CONTENT

    /**
     * A null NativeData leaves every asset null; the positional nulls are fields this adapter
     * never fills.
     */
    override val assets: NativeAdAssets = nativeAd.nativeData.let { d: NativeData? ->
        NativeAdAssets(d?.title, d?.domain, d?.ageRestrictions, d?.description, d?.ctaText, d?.disclaimer, null, null, d?.rating, null, null, null, null, null)
    }

    override fun setEventListener(eventListener: NativeAdEventListener?) { listener = eventListener }

    // myTarget's images are not loaded by this adapter, so no image listener is called.
    override fun setImageLoadingListener(imageListener: AdImageListener?) = Unit

    override fun bindAd(adView: NativeAdView) {
        adView.clean { nativeAd.unregisterView() }
        with(adView) {
            for ((id, text) in listOf(R.id::adTitle to assets.title, R.id::adDomain to assets.domain, R.id::adAge to assets.age,
                R.id::adDescription to assets.description, R.id::adActionBtn to assets.actionTitle, R.id::adWarning to assets.warning)) {
                Extensions.setOrHide(adView.findView(id, false), text)
            }
        }
        // The lambdas read listener at the moment they fire, so a listener set after binding still
        // gets impressions and clicks, ahead of the SDK's own event.
        nativeAd.registerView(adView, onShow = {
            listener?.onImpression(null)
            sendActionEvent(events, EventType.IMPRESSION)
        }, onClick = {
            listener?.onAdClicked()
            sendActionEvent(events, EventType.CLICK)
        })
        adView.visibility = View.VISIBLE
        // LOAD is sent each time bindAd runs, after the view is made visible.
        sendActionEvent(events, EventType.LOAD)
        listener?.onAdLoaded()
    }
}
