/*
 * View helpers for ad layouts: reading the player layout's root attributes, finding required or
 * optional children and resetting their state, and debouncing clicks.
 */
package ru.melrivio.util.extension

import android.content.Context
import android.util.AttributeSet
import android.util.Xml
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.xmlpull.v1.XmlPullParser
import ru.melrivio.R
import ru.melrivio.ads.error.AdException
import kotlin.reflect.KProperty0

/**
 * Milliseconds that must pass between two accepted clicks.
 */
private const val CLICK_DELAY = 1000

internal fun Context.getPlayerStyle(): AttributeSet {
    var type = 0
    val parser: XmlPullParser = resources.getLayout(R.layout.bazar_ads_exo_player)
    // Stops at the first start tag so the returned attribute set holds the root element's
    // attributes; an empty document returns at its end.
    while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        type = parser.next()
    }
    return Xml.asAttributeSet(parser)
}

/**
 * @throws AdException if the view is mandatory and not found.
 */
internal fun <T : View> View.getView(id: KProperty0<Int>, isMandatory: Boolean = true): T? {
    val v = findViewById<View>(id.get())
    if (v == null) {
        if (isMandatory) {
            throw AdException("View for ${id.name} is required")
        } else {
            return null
        }
    } else {
        // A found view is always forced visible, even when it was hidden in the layout.
        v.visibility = View.VISIBLE
        return v as T
    }
}

internal fun <T : View> View.getViewClean(
    id: KProperty0<Int>,
    isMandatory: Boolean = true
): T? {
    val v: T? = getView(id, isMandatory)
    // Listeners, tag and clickability are reset on the found child.
    v?.setOnTouchListener(null)
    v?.setOnClickListener(null)
    v?.tag = null
    // Only Buttons stay clickable; every other view is reset to not clickable.
    v?.isClickable = v is Button
    if (v is ImageView) v.setImageDrawable(null)
    else if (v is TextView) v.text = null
    return v
}

internal fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    // Each call keeps its own last time, shared only by the clicks of this listener.
    var lastClickTime = 0L
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // A click is accepted only when more than 1000 ms have passed since the last accepted one;
        // e.g. clicks at 0 ms and 500 ms are dropped, while one at 1500 ms runs because the first
        // check sees 1500 > 1000.
        if (currentTime - lastClickTime > CLICK_DELAY) {
            listener(it)
            lastClickTime = currentTime
        }
    }
}
