/*
 * Loads an interstitial ad through an AdsLoader and passes the listener either the first
 * InterstitialAd in the response or an error.
 */
package ru.melrivio.ads.interstitial

import android.content.Context
import androidx.annotation.Keep
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError
import ru.melrivio.data.model.InterstitialAdRequest
import ru.melrivio.domain.listener.AdsLoadListener
import ru.melrivio.domain.loader.AdsLoader

@Keep
class InterstitialLoader(private val loadListener: InterstitialAdLoadListener?) {
    private val adsLoader = AdsLoader(
        getListener()
    )

    private fun getListener(): AdsLoadListener {
        return object : AdsLoadListener {
            override fun onAdsLoaded(ads: List<BaseAd>) {
                // Other ad types in the response are ignored. If no InterstitialAd is present,
                // NoAds is reported. With a null listener, both outcomes are silently dropped.
                ads.filterIsInstance<InterstitialAd>().firstOrNull()?.let {
                    loadListener?.onAdLoaded(it)
                } ?: run {
                    loadListener?.onAdFailedToLoad(
                        AdError.NoAds("There are no ads")
                    )
                }
            }

            override fun onAdsFailed(adError: AdError) {
                loadListener?.onAdFailedToLoad(adError)
            }

        }
    }

    /**
     * The Context goes into the request together with the placement id and the ad parameters.
     */
    fun load(request: AdRequest, context: Context) {
        adsLoader.load(
            InterstitialAdRequest(request.placementId, request.adParams, context)
        )
    }

}
