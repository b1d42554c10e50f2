package ru.melrivio.ads.interstitial;

import android.app.Activity;

import androidx.annotation.Keep;

/**
 * This interface is intended for interstitial ad display.
 */
@Keep
public interface InterstitialAd {

    /**
     * Set ad event listener.
     *
     * @param eventListener [InterstitialAdEventListener] object.
     *
     * @see InterstitialAdEventListener
     */
    void setAdEventListener(InterstitialAdEventListener eventListener);

    /**
     * Method of show ad.
     *
     * @param activity [Activity] object, which launches the displaying.
     */
    void show(Activity activity);
}
