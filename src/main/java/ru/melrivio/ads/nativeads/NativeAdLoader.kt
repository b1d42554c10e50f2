/*
 * Loads native ads through an AdsLoader. It forwards every NativeAd in the response to the
 * listener, or forwards the error on failure.
 */
package ru.melrivio.ads.nativeads

import androidx.annotation.Keep
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError
import ru.melrivio.data.model.NativeAdRequest
import ru.melrivio.domain.listener.AdsLoadListener
import ru.melrivio.domain.loader.AdsLoader

@Keep
class NativeAdLoader internal constructor(private val nativeAdsLoadListener: NativeAdsLoadListener? = null) {

    private val adsLoader = AdsLoader(getListener())

    private fun getListener(): AdsLoadListener = object : AdsLoadListener {
        override fun onAdsLoaded(ads: List<BaseAd>) {
            // Unlike the other loaders, this one passes an empty filtered list on as a success
            // instead of turning it into NoAds.
            nativeAdsLoadListener?.onAdsLoaded(ads.filterIsInstance<NativeAd>())
        }

        override fun onAdsFailed(adError: AdError) {
            nativeAdsLoadListener?.onAdsFailed(adError)
        }
    }

    fun destroy() {
        adsLoader.destroy()
    }

    fun load(adRequest: AdRequest) {
        adsLoader.load(
            NativeAdRequest(
                adRequest.placementId,
                adRequest.adParams
            )
        )
    }

}
