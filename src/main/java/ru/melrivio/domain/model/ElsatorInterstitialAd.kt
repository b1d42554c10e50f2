/*
 * Wraps a loaded NativeAdItem as a one-shot interstitial. Calling show stores an
 * InterstitialAdEngine in the AdActivityEngineHolder taken from BazarAds.graph, then starts
 * AdActivity. The engine reports back through an AdEngineEventListener, which passes each callback
 * on to the app's listener and sends the matching tracking event through the SingleAd helpers.
 * Once the ad is dismissed, the item is cleared, so any later show call returns without doing
 * anything.
 */
package ru.melrivio.domain.model

import android.app.Activity
import android.content.Intent

import ru.melrivio.ads.common.AdActivity
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.error.AdError
import ru.melrivio.ads.interstitial.InterstitialAd
import ru.melrivio.ads.interstitial.InterstitialAdEventListener
import ru.melrivio.data.model.NativeAdItem
import ru.melrivio.domain.BazarAds
import ru.melrivio.presentation.activity.AdActivityEngineHolder
import ru.melrivio.presentation.activity.AdEngineEventListener
import ru.melrivio.presentation.activity.engines.InterstitialAdEngine

/**
 * The implementation of [InterstitialAd] for Bazar.
 */
internal class ElsatorInterstitialAd(interstitialAd: NativeAdItem) : SingleAd(interstitialAd.info), InterstitialAd {

    /**
     * Nullable so that dismissal can drop the item; while it is null, show returns early.
     */
    private var interstitialAd: NativeAdItem? = interstitialAd
    private var listener: InterstitialAdEventListener? = null

    override fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    override fun show(activity: Activity) {
        // The local copy is what the callbacks capture, so they still have the event list after
        // the field is set to null on dismissal.
        val ad = interstitialAd?: return
        val intent = Intent(activity, AdActivity::class.java)
        val engineHolder = BazarAds.graph.getProperty(AdActivityEngineHolder::class)
        val adEngineListener = object : AdEngineEventListener {

            override fun onAdFailed(adError: AdError) {
                listener?.onAdFailed(adError)
            }

            override fun onAdShown() {
                listener?.onAdShown()
                // A shown ad is tracked as EventType.LOAD against the item's own event list.
                sendActionEvent(ad.events, EventType.LOAD)
            }

            override fun onAdImpression(data: ImpressionData?) {
                listener?.onAdImpression(data)
                sendActionEvent(ad.events, EventType.IMPRESSION)
            }

            override fun onTrackingEvent(events: List<String>) {
                // Tracking URLs that come from the engine are sent as they are, not looked up by
                // event type.
                sendAdEvent(events)
            }

            override fun onAdClick() {
                listener?.onAdClicked()
                sendActionEvent(ad.events, EventType.CLICK)
            }

            override fun onClose() {
                sendCloseEvent()
            }

            // Interstitials give no reward, so the end of the countdown is ignored.
            override fun onLastTick() {
            }

            override fun onAdDismissed() {
                // The field is cleared before the listener is told, so a listener that calls show
                // again gets an early return.
                interstitialAd = null
                listener?.onAdDismissed()
            }
        }
        // The engine is stored in the shared holder before the activity is started.
        engineHolder.setActivityEngine(InterstitialAdEngine(ad, adEngineListener))
        activity.startActivity(intent)
    }
}
