// Stand-in for the myTarget SDK's banner, interstitial and rewarded ads (not served): only the members
// the ads SDK's myTarget adapter calls. Every load answers "no ad" (see common/Common.kt).
package com.my.target.ads

import android.content.Context
import android.widget.FrameLayout
import com.my.target.common.CustomParams
import com.my.target.common.DisplayUtils
import com.my.target.common.MyTargetError
import com.my.target.common.noAd

/** A banner slot size: [width] x [height] in dp, and the same in pixels. */
class AdSize private constructor(val width: Int, val height: Int) {
    val widthPixels get() = (width * DisplayUtils.density).toInt()
    val heightPixels get() = (height * DisplayUtils.density).toInt()

    companion object {
        /** The size that fits [widthPx] x [heightPx] pixels. */
        @JvmStatic fun fromDimensions(widthPx: Float, heightPx: Float) =
            AdSize((widthPx / DisplayUtils.density).toInt(), (heightPx / DisplayUtils.density).toInt())
    }
}

interface MyTargetBannerListener {
    fun onLoad(myTargetView: MyTargetView)
    fun onNoAd(error: MyTargetError, myTargetView: MyTargetView)
    fun onShow(myTargetView: MyTargetView)
    fun onClick(myTargetView: MyTargetView)
}

class MyTargetView(context: Context) : FrameLayout(context) {
    val customParams = CustomParams()
    private var slotId = 0
    private var listener: MyTargetBannerListener? = null
    private var size: AdSize? = null
    private var refresh = true

    fun setSlotId(slotId: Int) { this.slotId = slotId }
    fun setAdSize(size: AdSize) { this.size = size }
    fun setRefreshAd(refresh: Boolean) { this.refresh = refresh }
    fun setListener(listener: MyTargetBannerListener?) { this.listener = listener }
    /**
     * This stub never reaches the network: onNoAd always follows, posted to the main thread, where
     * the real view requests an ad and calls onLoad when one comes. Slot, size and refresh are
     * stored but unused.
     */
    fun load() = noAd(slotId) { listener?.onNoAd(it, this) }
    fun destroy() { listener = null; removeAllViews() }
}

interface MyTargetInterstitialListener {
    fun onLoad(ad: MyTargetInterstitialAd)
    fun onNoAd(error: MyTargetError, ad: MyTargetInterstitialAd)
    fun onDisplay(ad: MyTargetInterstitialAd)
    fun onVideoCompleted(ad: MyTargetInterstitialAd)
    fun onDismiss(ad: MyTargetInterstitialAd)
    fun onClick(ad: MyTargetInterstitialAd)
}

/** Loaded never (no ad), so show has nothing to show. */
class MyTargetInterstitialAd(private val slotId: Int, context: Context) {
    val customParams = CustomParams()
    var listener: MyTargetInterstitialListener? = null
    fun load() = noAd(slotId) { listener?.onNoAd(it, this) }
    fun show() = Unit
}

class MyTargetReward(val type: String)

interface MyTargetRewardedListener {
    fun onLoad(ad: MyTargetRewardedAd)
    fun onNoAd(error: MyTargetError, ad: MyTargetRewardedAd)
    fun onReward(reward: MyTargetReward, ad: MyTargetRewardedAd)
    fun onDisplay(ad: MyTargetRewardedAd)
    fun onDismiss(ad: MyTargetRewardedAd)
    fun onClick(ad: MyTargetRewardedAd)
}

/** Loaded never (no ad), so show has nothing to show. */
class MyTargetRewardedAd(private val slotId: Int, context: Context) {
    val customParams = CustomParams()
    var listener: MyTargetRewardedListener? = null
    fun load() = noAd(slotId) { listener?.onNoAd(it, this) }
    fun show() = Unit
}
