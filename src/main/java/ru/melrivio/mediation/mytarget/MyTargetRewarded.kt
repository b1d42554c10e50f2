package ru.melrivio.mediation.mytarget

import B6.b_2
import android.app.Activity
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.rewarded.Reward
import ru.melrivio.ads.rewarded.RewardedAd
import ru.melrivio.ads.rewarded.RewardedAdEventListener
import ru.melrivio.data.entity.Events
import y6.i_2
import y6.j_2
import y6.k_2

/**
 * Wraps a loaded rewarded object; show does nothing once it has been dismissed, because dismissal
 * clears the reference.
 */
internal class MyTargetRewarded(
    info: Info,
    private val events: Events,
    private var rewardedAd: k_2?
) : SingleAd(info), RewardedAd {

    private var listener: RewardedAdEventListener? = null

    override fun setAdEventListener(listener: RewardedAdEventListener?) {
        this.listener = listener
    }

    override fun show(activity: Activity) {
        if (rewardedAd == null) return
        // The callback is attached only at show time, so events from the loaded object before show
        // reach no listener.
        rewardedAd?.h = object : j_2 {
            override fun onClick(ad: k_2) {
                listener?.onAdClicked()
                sendActionEvent(events, EventType.CLICK)
            }

            override fun onDismiss(ad: k_2) {
                listener?.onAdDismissed()
                // Detach the callback and drop the object so a second show call returns early.
                rewardedAd?.h = null
                rewardedAd = null
                sendCloseEvent()
            }

            override fun onDisplay(ad: k_2) {
                listener?.onAdShown()
                listener?.onAdImpression(null)
                // LOAD is sent on display rather than on load, together with IMPRESSION.
                sendActionEvent(events, EventType.LOAD)
                sendActionEvent(events, EventType.IMPRESSION)
            }

            override fun onLoad(ad: k_2) {
            }

            override fun onNoAd(error: b_2, ad: k_2) {
            }

            override fun onReward(reward: i_2, ad: k_2) {
                // The reward from the callback is ignored; the caller always gets a reward named
                // "default".
                listener?.onReward(Reward("default"))
            }

        }
        rewardedAd?.e()
    }
}
