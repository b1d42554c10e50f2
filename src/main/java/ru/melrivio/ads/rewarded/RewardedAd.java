package ru.melrivio.ads.rewarded;

import android.app.Activity;

import androidx.annotation.Keep;

/**
 * This interface is intended for rewarded ad display.
 */
@Keep
public interface RewardedAd {

    /**
     * Set ad event listener.
     *
     * @param eventListener [RewardedAdEventListener] object.
     *
     * @see [RewardedAdEventListener]
     */
    void setAdEventListener(RewardedAdEventListener eventListener);

    /**
     * Method of show ad.
     *
     * @param activity [Activity] object, which launches the displaying.
     */
    void show(Activity activity);
}
