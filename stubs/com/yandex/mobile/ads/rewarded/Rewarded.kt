// Stand-in for Yandex Mobile Ads' rewarded ads (not served): only the members the ads SDK's Yandex
// adapter calls. A load answers "no fill" (see common/Common.kt), so no RewardedAd is made.
package com.yandex.mobile.ads.rewarded

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.noFill

interface Reward {
    val type: String
    val amount: Int
}

interface RewardedAd {
    fun setAdEventListener(listener: RewardedAdEventListener?)
    fun show(activity: Activity)
}

interface RewardedAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
    fun onRewarded(reward: Reward)
}

interface RewardedAdLoadListener {
    fun onAdLoaded(rewardedAd: RewardedAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class RewardedAdLoader(context: Context) {
    private var listener: RewardedAdLoadListener? = null
    fun setAdLoadListener(listener: RewardedAdLoadListener?) { this.listener = listener }
    fun loadAd(configuration: AdRequestConfiguration) = noFill(configuration.adUnitId) { listener?.onAdFailedToLoad(it) }
}
