// Stand-in for Yandex Mobile Ads' native ads (not served): only the members the ads SDK's Yandex
// adapter calls. A bulk load answers "no fill" (see common/Common.kt), so no NativeAd is made.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.view.View
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.Targeting
import com.yandex.mobile.ads.common.TargetingBuilder
import com.yandex.mobile.ads.common.noFill

enum class NativeAdType { APP_INSTALL, CONTENT, MEDIA }

class NativeAdImage(val bitmap: Bitmap, val width: Int, val height: Int)

class NativeAdMedia(val aspectRatio: Float)

interface NativeAdAssets {
    val title: String?
    val domain: String?
    val age: String?
    val body: String?
    val callToAction: String?
    val warning: String?
    val sponsored: String?
    val price: String?
    val rating: Float?
    val reviewCount: String?
    val media: NativeAdMedia?
    val image: NativeAdImage?
    val icon: NativeAdImage?
    val favicon: NativeAdImage?
}

interface NativeAdImageLoadingListener { fun onFinishLoadingImages() }

interface ClosableNativeAdEventListener {
    fun closeNativeAd()
    fun onAdClicked()
    fun onImpression(impressionData: ImpressionData?)
    fun onLeftApplication()
    fun onReturnedToApplication()
}

interface NativeAd {
    val adType: NativeAdType
    val adAssets: NativeAdAssets
    fun setNativeAdEventListener(listener: ClosableNativeAdEventListener?)
    fun loadImages()
    fun addImageLoadingListener(listener: NativeAdImageLoadingListener)
    fun removeImageLoadingListener(listener: NativeAdImageLoadingListener)
    fun bindNativeAd(binder: NativeAdViewBinder)
}

class NativeAdView(context: Context) : FrameLayout(context)

class MediaView(context: Context) : FrameLayout(context)

/** The asset views of a [NativeAdView], by asset name. */
class NativeAdViewBinder private constructor(val adView: NativeAdView, val views: Map<String, View>) {
    class Builder(private val adView: NativeAdView) {
        private val views = mutableMapOf<String, View>()
        private fun put(name: String, view: View?) = apply { if (view != null) views[name] = view }
        fun setTitleView(view: View?) = put("title", view)
        fun setDomainView(view: View?) = put("domain", view)
        fun setAgeView(view: View?) = put("age", view)
        fun setSponsoredView(view: View?) = put("sponsored", view)
        fun setWarningView(view: View?) = put("warning", view)
        fun setFeedbackView(view: View?) = put("feedback", view)
        fun setCallToActionView(view: View?) = put("callToAction", view)
        fun setMediaView(view: View?) = put("media", view)
        fun setIconView(view: View?) = put("icon", view)
        fun setPriceView(view: View?) = put("price", view)
        fun setBodyView(view: View?) = put("body", view)
        fun setFaviconView(view: View?) = put("favicon", view)
        fun setReviewCountView(view: View?) = put("reviewCount", view)
        fun build() = NativeAdViewBinder(adView, views.toMap())
    }
}

class NativeAdRequestConfiguration private constructor(
    adUnitId: String, location: Location?, age: String?, gender: String?, val shouldLoadImagesAutomatically: Boolean,
) : Targeting(adUnitId, location, age, gender) {
    class Builder(private val adUnitId: String) : TargetingBuilder<Builder>() {
        private var loadImages = true
        fun setShouldLoadImagesAutomatically(load: Boolean) = apply { loadImages = load }
        fun build() = NativeAdRequestConfiguration(adUnitId, location, age, gender, loadImages)
    }
}

interface NativeBulkAdLoadListener {
    fun onAdsLoaded(nativeAds: List<NativeAd>)
    fun onAdsFailedToLoad(error: AdRequestError)
}

class NativeBulkAdLoader(context: Context) {
    private var listener: NativeBulkAdLoadListener? = null
    private var loading = false
    fun setNativeBulkAdLoadListener(listener: NativeBulkAdLoadListener?) { this.listener = listener }
    fun cancelLoading() { loading = false }
    /**
     * The count is ignored here, whereas Yandex Mobile Ads returns at most count ads from one bulk
     * load.
     */
    fun loadAds(configuration: NativeAdRequestConfiguration, count: Int) {
        loading = true
        noFill(configuration.adUnitId) { if (loading) { loading = false; listener?.onAdsFailedToLoad(it) } }
    }
}
