/*
 * Wraps a myTarget rewarded ad that has already been loaded as the app's RewardedAd. show()
 * attaches a listener that passes the SDK's callbacks on to the caller's RewardedAdEventListener
 * and records click, load, impression and close events through SingleAd. The ad reference is
 * dropped on dismissal, so any later show() does nothing.
 */
package ru.melrivio.mediation.mytarget

import com.my.target.common.MyTargetError
import android.app.Activity
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.rewarded.Reward
import ru.melrivio.ads.rewarded.RewardedAd
import ru.melrivio.ads.rewarded.RewardedAdEventListener
import ru.melrivio.data.entity.Events
import com.my.target.ads.MyTargetReward
import com.my.target.ads.MyTargetRewardedListener
import com.my.target.ads.MyTargetRewardedAd

internal class MyTargetRewarded(
    info: Info,
    private val events: Events,
    private var rewardedAd: MyTargetRewardedAd?
) : SingleAd(info), RewardedAd {

    private var listener: RewardedAdEventListener? = null

    override fun setAdEventListener(listener: RewardedAdEventListener?) {
        this.listener = listener
    }

    override fun show(activity: Activity) {
        // After onDismiss has set rewardedAd to null, show() returns here without attaching a
        // listener or showing anything.
        if (rewardedAd == null) return
        rewardedAd?.listener = object : MyTargetRewardedListener {
            override fun onClick(ad: MyTargetRewardedAd) {
                listener?.onAdClicked()
                sendActionEvent(events, EventType.CLICK)
            }

            override fun onDismiss(ad: MyTargetRewardedAd) {
                listener?.onAdDismissed()
                // The SDK listener and the ad reference are cleared before the close event is
                // sent, so the same ad can't be shown twice.
                rewardedAd?.listener = null
                rewardedAd = null
                sendCloseEvent()
            }

            override fun onDisplay(ad: MyTargetRewardedAd) {
                listener?.onAdShown()
                // onDisplay receives no impression data, so null is forwarded. LOAD and IMPRESSION
                // are both recorded at display time rather than at load time.
                listener?.onAdImpression(null)
                sendActionEvent(events, EventType.LOAD)
                sendActionEvent(events, EventType.IMPRESSION)
            }

            // Load and no-ad callbacks are ignored because this wrapper only ever holds an ad that
            // has already loaded.
            override fun onLoad(ad: MyTargetRewardedAd) {
            }

            override fun onNoAd(error: MyTargetError, ad: MyTargetRewardedAd) {
            }

            override fun onReward(reward: MyTargetReward, ad: MyTargetRewardedAd) {
                // The SDK's MyTargetReward is not read. Every reward reaches the listener as
                // Reward("default").
                listener?.onReward(Reward("default"))
            }

        }
        rewardedAd?.show()
    }
}
