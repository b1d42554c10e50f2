package ru.melrivio.ads.error;

import androidx.annotation.Keep;

/**
 * Checked exception; a message is always required because there is no no-argument constructor.
 */
@Keep
public final class AdException extends Exception {

    /**
     * Creates new instance [AdException] with [detailMessage].
     *
     * @param detailMessage text of error.
     */
    public AdException(String detailMessage) {
        super(detailMessage);
    }
}
