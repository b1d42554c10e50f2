package ru.melrivio.ads.common;

import androidx.annotation.Keep;

/**
 * Interface for getting ad data.
 */
@Keep
public interface ImpressionData {

    /**
     * Get ad data.
     */
    String getData();
}
