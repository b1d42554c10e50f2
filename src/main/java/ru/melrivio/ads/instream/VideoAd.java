package ru.melrivio.ads.instream;

import androidx.annotation.Keep;

/**
 * Read-only video metadata; durations and offsets are floats.
 */
@Keep
public interface VideoAd {

    String getTitle();

    String getDescription();

    float getDuration();

    int getWidth();

    int getHeight();

    float getSkipOffset();

    String getDomain();
}
