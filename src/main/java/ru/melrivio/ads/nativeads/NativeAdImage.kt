/*
 * Holds a native ad image and its size. Only code in this module can set these fields.
 */
package ru.melrivio.ads.nativeads

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
class NativeAdImage internal constructor(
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
