package ru.melrivio.ads.banner;

import android.view.View;

import androidx.annotation.Keep;

/**
 * This interface is intended for banner ad display.
 */
@Keep
public interface BannerAd {

    /**
     * Sets callbacks to the ad.
     *
     * @param eventListener [BannerAdEventListener] object.
     *
     * @see BannerAdEventListener
     */
    void setEventListener(BannerAdEventListener eventListener);

    /**
     * Method of setup ad and receive banner view.
     */
    void setup();

    /**
     * Gets view of an ad.
     *
     * @return Created [View] object.
     *
     * @see [View]
     */
    View getBanner();

    /**
     * Destroys the ad.
     */
    void destroy();
}
