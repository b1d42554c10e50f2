package ru.melrivio.ads.banner

import android.view.View

import androidx.annotation.Keep

/**
 * This interface is intended for banner ad display.
 */
@Keep
interface BannerAd {

    /**
     * Sets callbacks to the ad.
     *
     * @param eventListener [BannerAdEventListener] object.
     *
     * @see BannerAdEventListener
     */
    fun setEventListener(eventListener: BannerAdEventListener?)

    /**
     * Method of setup ad and receive banner view.
     */
    fun setup()

    /**
     * Gets view of an ad.
     *
     * @return Created [View] object.
     *
     * @see [View]
     */
    val banner: View

    /**
     * Destroys the ad.
     */
    fun destroy()
}
