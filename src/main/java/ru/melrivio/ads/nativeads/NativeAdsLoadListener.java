package ru.melrivio.ads.nativeads;

import androidx.annotation.Keep;

import java.util.List;

import ru.melrivio.ads.error.AdError;

/**
 * A interface to listen ad loading events.
 * Event [NativeAdsLoadListener.onAdsLoaded]
 * called with list of [NativeAd],
 * event [NativeAdsLoadListener.onAdsFailed]
 * called when error.
 *
 * @see [NativeAd]
 * @see [AdError]
 * @see [NativeAdsLoadListener.onAdsLoaded]
 * @see [NativeAdsLoadListener.onAdsFailed]
 */
@Keep
public interface NativeAdsLoadListener {

    /**
     * Called when ads are loaded.
     *
     * @param nativeAds [List] of native ad objects.
     *
     * @see [NativeAd]
     */
    void onAdsLoaded(List<? extends NativeAd> nativeAds);

    /**
     * Called when ads are failed to load.
     *
     * @param error Error as parameter of event.
     *
     * @see [AdError]
     *
     */
    void onAdsFailed(AdError error);
}
