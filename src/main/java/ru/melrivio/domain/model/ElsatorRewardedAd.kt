/*
 * Works like the interstitial wrapper but for a one-shot rewarded ad. Calling show stores a
 * RewardedAdEngine in the AdActivityEngineHolder from BazarAds.graph, then starts AdActivity.
 * Engine callbacks go to the app's listener and send LOAD, IMPRESSION or CLICK tracking through
 * the SingleAd helpers. The reward is tied to the engine's last tick, not to dismissal. After
 * dismissal the item is cleared, so show becomes a no-op.
 */
package ru.melrivio.domain.model

import android.app.Activity
import android.content.Intent

import ru.melrivio.ads.common.AdActivity
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.error.AdError
import ru.melrivio.ads.rewarded.Reward
import ru.melrivio.ads.rewarded.RewardedAd
import ru.melrivio.ads.rewarded.RewardedAdEventListener
import ru.melrivio.data.model.NativeAdItem
import ru.melrivio.domain.BazarAds
import ru.melrivio.presentation.activity.AdActivityEngineHolder
import ru.melrivio.presentation.activity.AdEngineEventListener
import ru.melrivio.presentation.activity.engines.RewardedAdEngine

/**
 * The implementation of [RewardedAd] for Bazar.
 */
internal class ElsatorRewardedAd(rewardedAd: NativeAdItem) : SingleAd(rewardedAd.info), RewardedAd {

    /**
     * Holds the ad only until dismissal. After that, show returns immediately.
     */
    private var rewardedAd: NativeAdItem? = rewardedAd
    private var listener: RewardedAdEventListener? = null

    private companion object {
        /**
         * Every reward handed out by this class carries this one fixed type string.
         */
        @Deprecated("Divkit doesn't support different states for rewarded videos to cancel the flow on close")
        private const val REWARD_TYPE = "default"
    }

    override fun setAdEventListener(listener: RewardedAdEventListener?) {
        this.listener = listener
    }

    override fun show(activity: Activity) {
        // The callbacks capture this local value, so tracking keeps working after the field is
        // nulled.
        val ad = rewardedAd?: return
        val intent = Intent(activity, AdActivity::class.java)
        val engineHolder = BazarAds.graph.getProperty(AdActivityEngineHolder::class)
        val adEngineListener = object : AdEngineEventListener {
            override fun onAdFailed(adError: AdError) {
                listener?.onAdFailed(adError)
            }

            override fun onTrackingEvent(events: List<String>) {
                sendAdEvent(events)
            }

            override fun onAdShown() {
                listener?.onAdShown()
                // Showing is tracked as EventType.LOAD, the same as in the interstitial wrapper.
                sendActionEvent(ad.events, EventType.LOAD)
            }

            override fun onAdImpression(data: ImpressionData?) {
                listener?.onAdImpression(data)
                sendActionEvent(ad.events, EventType.IMPRESSION)
            }

            override fun onAdClick() {
                listener?.onAdClicked()
                sendActionEvent(ad.events, EventType.CLICK)
            }

            override fun onClose() {
                // Closing only sends the close event. No reward is given here, so a close before
                // the last tick leaves the user without one.
                sendCloseEvent()
            }

            override fun onLastTick() {
                //The reward is granted once the last tick is reached
                listener?.onReward(Reward(REWARD_TYPE))
            }

            override fun onAdDismissed() {
                // The item is dropped before the listener runs, which makes this rewarded ad
                // single-use.
                rewardedAd = null
                listener?.onAdDismissed()
            }
        }
        // The engine has to be in the holder before startActivity is called.
        engineHolder.setActivityEngine(RewardedAdEngine(ad, adEngineListener))
        activity.startActivity(intent)
    }
}
