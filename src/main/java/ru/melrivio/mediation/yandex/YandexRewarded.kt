/*
 * Presents a Yandex rewarded ad through the app's RewardedAd interface. show() attaches a Yandex
 * listener that passes each callback to whichever app listener is stored at that moment and
 * reports click, impression and load events through Events. Once the ad is dismissed, the Yandex
 * ad is released, so the wrapper can be shown at most once.
 */
package ru.melrivio.mediation.yandex

import android.app.Activity

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward

import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.rewarded.RewardedAd
import ru.melrivio.ads.rewarded.RewardedAdEventListener
import ru.melrivio.data.entity.Events

class YandexRewarded(
    info: Info,
    private var rewardedAd: com.yandex.mobile.ads.rewarded.RewardedAd?,
    private val events: Events,
) : SingleAd(info), RewardedAd {
    private var listener: RewardedAdEventListener? = null

    override fun setAdEventListener(listener: RewardedAdEventListener?) {
        this.listener = listener
    }

    override fun show(activity: Activity) {
        // This returns early if the ad was never supplied or was already dismissed and cleared.
        rewardedAd ?: return
        rewardedAd?.setAdEventListener(object : com.yandex.mobile.ads.rewarded.RewardedAdEventListener {

            override fun onAdClicked() {
                listener?.onAdClicked()
                sendActionEvent(events, EventType.CLICK)
            }

            override fun onAdDismissed() {
                listener?.onAdDismissed()
                sendCloseEvent()
                // The listener is detached and the reference dropped, so a later show() returns at
                // the null check.
                rewardedAd?.setAdEventListener(null)
                rewardedAd = null
            }

            override fun onAdFailedToShow(adError: AdError) {
                // Only the Yandex error description is carried over, always wrapped as
                // UnknownError.
                listener?.onAdFailed(ru.melrivio.ads.error.AdError.UnknownError(adError.description))
            }

            override fun onAdImpression(impressionData: ImpressionData?) {
                listener?.onAdImpression(YandexExtensions.createImpressionData(impressionData))
                sendActionEvent(events, EventType.IMPRESSION)
            }

            override fun onAdShown() {
                // A shown ad is reported as a LOAD event before the app listener is told.
                sendActionEvent(events, EventType.LOAD)
                listener?.onAdShown()
            }

            override fun onRewarded(reward: Reward) {
                // The Yandex reward's type and amount are copied into the app's own Reward.
                listener?.onReward(ru.melrivio.ads.rewarded.Reward(reward.type, reward.amount))
            }

        })
        rewardedAd?.show(activity)
    }

}
