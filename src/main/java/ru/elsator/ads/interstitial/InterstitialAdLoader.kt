/*
 * Loads interstitial ads by wrapping the AdRequest and a Context into an InterstitialLoadRequest.
 * That request goes to one BaseAdsLoader, created on first load with an InterstitialCallback bound
 * to this loader.
 */
package ru.elsator.ads.interstitial

import android.content.Context
import androidx.annotation.Keep
import ru.elsator.BaseAdsLoader
import ru.elsator.InterstitialCallback
import ru.elsator.InterstitialLoadRequest
import ru.elsator.LoaderAction
import ru.elsator.ads.common.AdRequest

@Keep
class InterstitialAdLoader(@JvmField val loadListener: InterstitialAdLoadListener?) {
    private var baseAdsLoader: BaseAdsLoader? = null

    fun load(request: AdRequest, context: Context) {
        if (baseAdsLoader == null)
            baseAdsLoader = BaseAdsLoader(InterstitialCallback(this))

        baseAdsLoader?.handle(
            InterstitialLoadRequest(
                request.placementId,
                request.adParams,
                context
            )
        )
    }

    /**
     * Sends DESTROY before dropping the loader, so a later load builds a fresh one.
     */
    fun destroy() {
        baseAdsLoader?.handle(LoaderAction.DESTROY)
        baseAdsLoader = null
    }

}
