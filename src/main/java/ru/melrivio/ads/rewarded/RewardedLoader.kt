/*
 * Loads a rewarded ad through the shared AdsLoader and reports one outcome to an optional
 * listener. load repackages the caller's placement id, ad parameters and context as a
 * RewardedAdRequest, and AdsLoader then calls back here with the loaded ads or an error.
 */
package ru.melrivio.ads.rewarded

import android.content.Context
import androidx.annotation.Keep
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError
import ru.melrivio.data.model.RewardedAdRequest
import ru.melrivio.domain.listener.AdsLoadListener
import ru.melrivio.domain.loader.AdsLoader

/** Loads a rewarded ad for [RewardedLoadListener], as [ru.melrivio.ads.interstitial.InterstitialLoader] does an interstitial. */
@Keep
class RewardedLoader(private val loadListener: RewardedLoadListener?) {
    private val adsLoader = AdsLoader(object : AdsLoadListener {
        override fun onAdsLoaded(ads: List<BaseAd>) {
            // Only the first RewardedAd counts, and other ad kinds are skipped; an empty list, or
            // one with no rewarded ad, becomes a NoAds failure.
            ads.filterIsInstance<RewardedAd>().firstOrNull()?.let { loadListener?.onAdLoaded(it) }
                ?: loadListener?.onAdFailedToLoad(AdError.NoAds("There are no ads"))
        }

        override fun onAdsFailed(adError: AdError) {
            loadListener?.onAdFailedToLoad(adError)
        }
    })

    fun load(request: AdRequest, context: Context) {
        adsLoader.load(RewardedAdRequest(request.placementId, request.adParams, context))
    }
}
