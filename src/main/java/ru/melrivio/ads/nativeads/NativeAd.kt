package ru.melrivio.ads.nativeads

import androidx.annotation.Keep

import ru.melrivio.ads.nativeads.view.NativeAdView

/**
 * This interface is intended for native ads display.
 * It provides all available native ad's parameters.
 *
 * @property assets Native ad assets.
 *
 * @see [NativeAdAssets]
 */
@Keep
interface NativeAd {

    /**
     * Set ad event listener.
     *
     * @param eventListener [NativeAdEventListener] object.
     *
     * @see [NativeAdEventListener]
     */
    fun setEventListener(eventListener: NativeAdEventListener?)

    /**
     * Sets the listener for image loading events.
     *
     * @param imageListener [AdImageListener] object.
     *
     * @see [AdImageListener]
     */
    fun setImageLoadingListener(imageListener: AdImageListener?)

    /**
     * Method of ad binding with regular native
     * ad view.
     *
     * @param adView [NativeAdView] object.
     *
     * @see [NativeAdAssets]
     */
    fun bindAd(adView: NativeAdView)

    /**
     * Getter of ad assets.
     *
     * @return ad assets.
     **/
    val assets: NativeAdAssets

    /**
     * Whether this native ad is APP or CONTENT.
     */
    val type: NativeAdType
}
