/*
 * Layout that loads one banner ad through a BannerLoader bound to itself. Callers set a positive
 * size with setSize and optionally a listener before calling loadAd. loadAd then builds a
 * BannerAdRequest from the request's placement id and params plus the stored width and height. A
 * second load while the loader is active is refused. destroy, which also runs when the view is
 * detached from the window, releases the loader.
 */
package ru.melrivio.ads.banner.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.error.AdError
import ru.melrivio.data.model.BannerAdRequest
import ru.melrivio.domain.interactor.BannerLoader
import ru.melrivio.domain.logging.Logger
import ru.melrivio.presentation.ObservableLayout

@Keep
class BannerAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ObservableLayout(context, attrs, defStyleAttr) {

    private var bannerLoader = BannerLoader(this)

    /**
     * Width and height stay 0 until setSize receives positive values, and while either is 0 loadAd
     * refuses to load.
     */
    private var width = 0
    private var height = 0

    fun destroy() {
        bannerLoader.destroy()
    }

    fun loadAd(adRequest: AdRequest) {
        // While the loader is active, a repeated call is dropped with only a log line and the
        // listener is not told.
        if (bannerLoader.isActive) {
            Logger.i("Banner isn't allowed multiple load. Use destroy() for full reload.")
            return
        }
        // With no size set, the listener gets an InternalError rather than a silent return.
        if (width == 0 || height == 0) {
            Logger.i("Banner can't be loaded. Width and height can't be 0.")
            bannerLoader.eventListener?.onAdFailed(AdError.InternalError("Banner can't be loaded. Width and height can't be 0."))
            return
        }
        bannerLoader.load(
            BannerAdRequest(adRequest.placementId, adRequest.adParams, width, height, context)
        )
    }

    override fun onDetachedFromWindow() {
        destroy()
        super.onDetachedFromWindow()
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        bannerLoader.eventListener = listener
    }

    /**
     * Sets the banner size; ignored unless both width and height are positive.
     */
    fun setSize(width: Int, height: Int) {
        if (width <= 0 || height <= 0) {
            Logger.i("width and height must be greater than 0")
            return
        }
        this.width = width
        this.height = height
    }
}
