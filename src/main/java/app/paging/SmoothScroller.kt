/*
 * Sets three base-class values: milliseconds per pixel from 50 per inch, and -1 from h and i.
 */
package app.paging

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.I_2

class SmoothScroller(context: Context) : I_2(context) {
    val millisPerInch = 50f

    override fun d(displayMetrics: DisplayMetrics): Float {
        // At 160 dpi this gives 50 / 160 = 0.3125.
        return millisPerInch / displayMetrics.densityDpi
    }

    override fun h(): Int {
        return -1
    }

    override fun i(): Int {
        return -1
    }
}
