package ru.melrivio.ads.nativeads;

import androidx.annotation.Keep;

/**
 * Ad objects that accept a float rating value.
 */
@Keep
public interface Rating {

    /**
     * Method of set the rating of this ad object.
     *
     * @param rating rating of ad object.
     */
    void setRating(float rating);
}
