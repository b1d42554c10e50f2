package ru.melrivio.ads.nativeads;

import androidx.annotation.Keep;

import ru.melrivio.ads.nativeads.view.NativeAdView;

/**
 * This interface is intended for native ads display.
 * It provides all available native ad's parameters.
 *
 * @property assets Native ad assets.
 *
 * @see [NativeAdAssets]
 */
@Keep
public interface NativeAd {

    /**
     * Set ad event listener.
     *
     * @param eventListener [NativeAdEventListener] object.
     *
     * @see [NativeAdEventListener]
     */
    void setEventListener(NativeAdEventListener eventListener);

    /**
     * Sets the listener for image loading events.
     *
     * @param imageListener [AdImageListener] object.
     *
     * @see [AdImageListener]
     */
    void setImageLoadingListener(AdImageListener imageListener);

    /**
     * Method of ad binding with regular native
     * ad view.
     *
     * @param adView [NativeAdView] object.
     *
     * @see [NativeAdAssets]
     */
    void bindAd(NativeAdView adView);

    /**
     * Getter of ad assets.
     *
     * @return ad assets.
     **/
    NativeAdAssets getAssets();

    /**
     * Whether this native ad is APP or CONTENT.
     */
    NativeAdType getType();
}
