/*
 * Media aspect ratio, null by default, settable only within the module.
 */
package ru.elsator.ads.nativeads

import androidx.annotation.Keep

@Keep
class NativeAdMedia(aspectRation: Float? = null) {
    var aspectRation: Float? = aspectRation
        internal set
}
