package ru.melrivio.ads.interstitial;

import androidx.annotation.Keep;

import ru.melrivio.ads.error.AdError;

/**
 * Interface to listen ad loading events.
 *
 * @see AdError
 */
@Keep
public interface InterstitialAdLoadListener {

    /**
     * Called when ad is loaded.
     *
     * @param interstitialAd Ad as parameter of event.
     *
     * @see InterstitialAd
     */
    void onAdLoaded(InterstitialAd interstitialAd);

    /**
     * Called when ad is failed to load.
     *
     * @param error Error as parameter of event.
     *
     * @see AdError
     *
     */
    void onAdFailedToLoad(AdError error);
}
