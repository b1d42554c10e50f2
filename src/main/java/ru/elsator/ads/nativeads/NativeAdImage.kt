/*
 * Bitmap with its size, readable anywhere but settable only within the module, defaulting to null
 * and 0 by 0.
 */
package ru.elsator.ads.nativeads

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
class NativeAdImage(
    bitmap: Bitmap? = null,
    width: Int = 0,
    height: Int = 0
) {
    var bitmap: Bitmap? = bitmap
        internal set
    var width: Int = width
        internal set
    var height: Int = height
        internal set
}
