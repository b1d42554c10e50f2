/*
 * Hosts a banner ad as a view, keeping all load state in a BannerAdLoader created with this view.
 * Callers set a size, and optionally a refresh interval, before loadAd; loadAd validates the size,
 * clears the container and sends a BannerAdRequest through a lazily created BaseAdsLoader. destroy
 * tears all of this down and resets the loader so that a new loadAd is accepted, and it also runs
 * when the view leaves the window. Window focus pauses and resumes the refresh timer.
 */
package ru.elsator.ads.banner.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep

import ru.elsator.AdLogger
import ru.elsator.BannerAdLoader
import ru.elsator.BannerAdRequest
import ru.elsator.BannerLoaderListener
import ru.elsator.BaseAdView
import ru.elsator.BaseAdsLoader
import ru.elsator.LoaderAction
import ru.elsator.ads.banner.BannerAdEventListener
import ru.elsator.ads.common.AdRequest
import ru.elsator.ads.error.AdError

@Keep
class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseAdView(context, attrs, defStyleAttr) {

    private var width = 0
    private var height = 0
    private var bannerAdLoader: BannerAdLoader = BannerAdLoader(this)

    override fun onDetachedFromWindow() {
        destroy()
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) bannerAdLoader.refreshTimer?.resume() else bannerAdLoader.refreshTimer?.pause()
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        bannerAdLoader.listener = listener
        bannerAdLoader.bannerAd?.setAdEventListener(listener)
    }

    fun setSize(width: Int, height: Int) {
        if (width <= 0 || height <= 0) {
            AdLogger.i("width and height must be greater than 0")
            return
        }
        this.width = width
        this.height = height
    }

    /**
     * @param duration in seconds
     */
    fun setRefreshAd(duration: Int = 30) {
        if (bannerAdLoader.isLoading) {
            AdLogger.i("You can't set up auto-update after calling the loadAd method")
            return
        }
        // The accepted range is 10 to 60 seconds inclusive, so 30 becomes a refreshIntervalMs of
        // 30000; values outside it leave the previous interval unchanged.
        if (duration < 10 || duration > 60) {
            AdLogger.i("Banner auto update time should be between 10 and 60 seconds.")
            return
        }
        val msg = "Banner setRefreshAd: $duration"
        AdLogger.d(msg)
        bannerAdLoader.refreshIntervalMs = duration * 1000L
    }

    fun loadAd(adRequest: AdRequest) {
        if (bannerAdLoader.isLoading) {
            AdLogger.w("Banner isn't allowed multiple load. Use destroy() for full reload.")
            return
        }
        // width and height stay 0 until setSize receives positive values, because setSize ignores
        // non-positive input, so this check catches a missing setSize call and reports it through
        // the listener.
        if (width == 0 || height == 0) {
            val msg = "Banner can't be loaded. Width and height can't be 0."
            AdLogger.i(msg)
            bannerAdLoader.listener?.onAdFailed(AdError.RequestError(msg))
            return
        }
        if (!canFitView(width, height)) {
            bannerAdLoader.listener?.onAdFailed(AdError.RequestError("BannerAdView is smaller than the requested size"))
            return
        }
        bannerAdLoader.run {
            val bannerAdRequest = BannerAdRequest(adRequest.placementId, adRequest.adParams, width, height, context)
            // isLoading is set before the request is sent, so a second loadAd is rejected until
            // destroy resets the flag.
            isLoading = true
            if (adContainer.childCount != 0) {
                adContainer.removeAllViews()
            }
            if (adsLoader == null) {
                adsLoader = BaseAdsLoader(BannerLoaderListener(this))
            }
            pendingRequest = bannerAdRequest
            adsLoader?.perform(bannerAdRequest)
        }
    }

    fun destroy() {
        bannerAdLoader.run {
            // Does nothing unless a load has started; otherwise it clears the loader, timer, ad
            // and pending request and zeroes the refresh interval, so a later loadAd needs
            // setRefreshAd again to auto-refresh.
            if (!isLoading) {
                return
            }
            bannerAd?.destroy()
            adContainer.removeAllViews()
            adsLoader?.perform(LoaderAction.DESTROY)
            adsLoader = null
            refreshTimer?.cancel()
            isLoading = false
            refreshIntervalMs = 0L
            refreshTimer = null
            bannerAd = null
            bannerAdLoader.pendingRequest = null
        }
    }

    /**
     * Unlike destroy, this only removes the current ad and its views, leaving the loader, timer
     * and loading flag in place.
     */
    internal fun destroyView() {
        bannerAdLoader.apply {
            bannerAd?.destroy()
            adContainer.removeAllViews()
        }
    }
}
