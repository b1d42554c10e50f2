/*
 * Loads native ads by turning each AdRequest into a NativeLoadRequest. That request goes to a
 * BaseAdsLoader created on first use with a NativeCallback bound to this loader.
 */
package ru.elsator.ads.nativeads

import androidx.annotation.Keep
import ru.elsator.BaseAdsLoader
import ru.elsator.LoaderAction
import ru.elsator.NativeCallback
import ru.elsator.NativeLoadRequest
import ru.elsator.ads.common.AdRequest

@Keep
class NativeAdLoader(@JvmField val nativeAdsLoadListener: NativeAdsLoadListener) {
    private var baseAdsLoader: BaseAdsLoader? = null

    fun load(adRequest: AdRequest) {
        if (baseAdsLoader == null)
            baseAdsLoader = BaseAdsLoader(NativeCallback(this))

        baseAdsLoader?.handle(NativeLoadRequest(adRequest.placementId, adRequest.adParams))
    }

    /**
     * Sends DESTROY, then clears the reference, so calling load afterwards creates a new
     * BaseAdsLoader.
     */
    fun destroy() {
        baseAdsLoader?.handle(LoaderAction.DESTROY)
        baseAdsLoader = null
    }

}
