// Stand-in for Yandex Mobile Ads' interstitial (not served): only the members the ads SDK's Yandex
// adapter calls. A load answers "no fill" (see common/Common.kt), so no InterstitialAd is made.
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.noFill

interface InterstitialAd {
    fun setAdEventListener(listener: InterstitialAdEventListener?)
    fun show(activity: Activity)
}

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null
    fun setAdLoadListener(listener: InterstitialAdLoadListener?) { this.listener = listener }
    fun loadAd(configuration: AdRequestConfiguration) = noFill(configuration.adUnitId) { listener?.onAdFailedToLoad(it) }
}
