/*
 * Loads a banner through an AdsLoader and, when the first BannerAd in the result fits inside the
 * root view, sets it up and adds its view there; in any other case the event listener receives an
 * error. load marks the loader active and starts the request. destroy releases the loader and the
 * banner, empties the view and resets isActive.
 */
package ru.melrivio.domain.interactor

import android.view.ViewGroup
import ru.melrivio.ads.banner.BannerAd
import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.banner.view.BannerAdView
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError
import ru.melrivio.data.model.BannerAdRequest
import ru.melrivio.domain.listener.AdsLoadListener
import ru.melrivio.domain.loader.AdsLoader

/** Обработчик баннеров */
class BannerLoader(val rootView: BannerAdView) {
    var eventListener: BannerAdEventListener? = null
        set(listener) {
            // The new listener is also handed to the banner that is already loaded, so it still
            // gets events when it is replaced after loading.
            field = listener
            bannerAd?.setEventListener(field)
        }

    private val adsLoader = AdsLoader(getListener())
    private var bannerAd: BannerAd? = null
    var isActive: Boolean = false

    private fun getListener() = object : AdsLoadListener {
        override fun onAdsLoaded(ads: List<BaseAd>) {
            // Only the first BannerAd is kept and other ad types are skipped; with none left,
            // NoAds is reported and nothing is added.
            val ad = ads.mapNotNull { it as? BannerAd }.firstOrNull() ?: run {
                eventListener?.onAdFailed(AdError.NoAds("There are no ads"))
                return
            }
            bannerAd = ad
            bannerAd?.setEventListener(eventListener)
            // If the ad has no banner view, nothing is set up or added and no error is sent.
            bannerAd?.banner?.let { banner ->
                if (validateSize(banner.layoutParams)) {
                    bannerAd?.setup()
                    rootView.addView(banner)
                } else {
                    eventListener?.onAdFailed(AdError.NoAds("BannerAdView is smaller than banner"))
                    bannerAd = null
                }
            }
        }

        override fun onAdsFailed(adError: AdError) {
            eventListener?.onAdFailed(adError)
        }
    }

    private fun validateSize(layoutParams: ViewGroup.LayoutParams): Boolean {
        // Height is passed before width here.
        return rootView.canFitView(layoutParams.height, layoutParams.width)
    }

    fun load(adRequest: BannerAdRequest) {
        isActive = true
        adsLoader.load(adRequest)
    }

    fun destroy() {
        adsLoader.destroy()
        bannerAd?.destroy()
        bannerAd = null
        isActive = false
        rootView.removeAllViews()
    }
}
