/*
 * Holds the media's aspect ratio, which is null when not given and can be set only within this
 * module.
 */
package ru.melrivio.ads.nativeads

import androidx.annotation.Keep

@Keep
class NativeAdMedia internal constructor(aspectRation: Float? = null) {
    var aspectRation: Float? = aspectRation
        internal set
}
