/*
 * Shared helpers for the graph lookup, dp-to-pixel conversion, centred FrameLayout params and
 * showing or hiding label text.
 */
package ru.melrivio.util.extension

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Keep
import ru.melrivio.domain.BazarAds
import kotlin.reflect.KClass

@Keep
internal object Extensions {
    /**
     * Both casts are unchecked, so a mismatched T fails only where the caller uses the result.
     */
    fun <T> get(type: KClass<*>): T {
        return BazarAds.graph.getProperty(type as KClass<Any>) as T
    }

    /**
     * Uses the system density and truncates, e.g. 10 at density 2.75 gives 27.
     */
    val Int.toPx: Int get() {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun <T : View> T.makeFrameLayoutParams(width: Int = MATCH_PARENT, height: Int = MATCH_PARENT): T {
        layoutParams = FrameLayout.LayoutParams(width, height).apply {
            gravity = Gravity.CENTER
        }
        return this
    }
    /**
     * A non-null text does not make a view visible again once it has been hidden.
     */
    fun setOrHide(view: TextView?, text: String?) {
        if (view == null) return
        if (text == null) {
            view.visibility = View.GONE
        } else {
            view.text = text
        }
    }
}
