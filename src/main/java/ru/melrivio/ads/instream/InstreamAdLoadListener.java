/*
 * Receives either the loaded instream ad or the loading error.
 */
package ru.melrivio.ads.instream;

import androidx.annotation.Keep;

import ru.melrivio.ads.error.AdError;

@Keep
public interface InstreamAdLoadListener {

    void onAdLoaded(InstreamAd instreamAd);

    void onAdFailedToLoad(AdError error);
}
