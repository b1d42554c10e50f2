/*
 * Holds string keys for five ad formats. The private constructor leaves INSTANCE as the only
 * object, and it carries no state of its own.
 */
package ru.melrivio.ads.common;

import androidx.annotation.Keep;

@Keep
public final class AdType {

    public static final AdType INSTANCE = new AdType();
    public static final String INTERSTITIAL = "interstitial";
    public static final String REWARDED = "rewarded";
    public static final String BANNER = "banner";
    public static final String NATIVE = "native";
    public static final String IN_STREAM = "instream";

    private AdType() {
        // hidden
    }
}
