package ru.melrivio.ads.common;

import androidx.annotation.Keep;

/**
 * Class for getting debugging info.
 */
@Keep
public interface Info {

    /**
     * SDK debug information.
     */
    String getExtra();

    /**
     * Sequence number of an ad.
     */
    Integer getAdNumber();

    /**
     * Bid of an ad.
     */
    String getBid();

    /**
     * Type of an ad.
     */
    String getAdType();

    /**
     * Ad ID.
     */
    String getId();

    /**
     * Ad source.
     */
    String getSource();

    /**
     * Set ad bid.
     */
    void setBid(String bid);
}
