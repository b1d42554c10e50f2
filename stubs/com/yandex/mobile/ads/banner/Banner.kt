// Stand-in for Yandex Mobile Ads' banner (not served): only the members the ads SDK's Yandex
// adapter calls. A load answers "no fill" (see common/Common.kt).
package com.yandex.mobile.ads.banner

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.noFill

/** An inline banner size in dp. */
class BannerAdSize private constructor(val width: Int, val height: Int) {
    fun getWidthInPixels(context: Context) = (width * context.resources.displayMetrics.density).toInt()

    companion object {
        // Here the height is always maxHeight, whereas Yandex Mobile Ads sizes an inline banner to
        // the ad it gets, up to maxHeight.
        @JvmStatic fun inlineSize(context: Context, width: Int, maxHeight: Int) = BannerAdSize(width, maxHeight)
    }
}

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
    fun onAdClicked()
    fun onImpression(impressionData: ImpressionData?)
    fun onLeftApplication()
    fun onReturnedToApplication()
}

class BannerAdView(context: Context) : FrameLayout(context) {
    var adSize: BannerAdSize? = null
        private set
    var adUnitId: String? = null
        private set
    private var listener: BannerAdEventListener? = null

    fun setAdSize(size: BannerAdSize) { adSize = size }
    fun setAdUnitId(id: String) { adUnitId = id }
    fun setBannerAdEventListener(listener: BannerAdEventListener?) { this.listener = listener }
    fun loadAd(request: AdRequest) = noFill(adUnitId) { listener?.onAdFailedToLoad(it) }
    fun destroy() { listener = null; removeAllViews() }
}
