/*
 * The two values that NativeAd's type property can return.
 */
package ru.melrivio.ads.nativeads;

import androidx.annotation.Keep;

@Keep
public enum NativeAdType {
    APP,
    CONTENT
}
