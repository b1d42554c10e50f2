/*
 * A native ad's media frame that can tint the area around an image with one colour taken from it.
 */
package ru.melrivio.ads.nativeads.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Keep

/**
 * Holds the ad's image or player (added by MediaController) inside a NativeAdView.
 */
@Keep
class MediaAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Fills the space around the image with the image's average colour and returns that colour. */
    fun applyBackground(bitmap: Bitmap): Int? {
        // Scaling to one pixel with filtering on blends the whole image into that pixel, whose
        // ARGB value is both applied and returned.
        val color = Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0)
        setBackgroundColor(color)
        return color
    }
}
