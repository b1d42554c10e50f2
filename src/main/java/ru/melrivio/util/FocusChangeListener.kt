/*
 * Tells ad event listeners when the user leaves or returns to the app, judged by window focus
 * changes of the given view. Each apply registers a focus listener on the view's tree observer and
 * keeps it in one field, so only the latest listener is held. A focus loss reports leaving, and a
 * focus gain reports the return.
 */
package ru.melrivio.util

import android.view.View
import android.view.ViewTreeObserver

import androidx.annotation.Keep

import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.nativeads.NativeAdEventListener

@Keep
class FocusChangeListener {

    private var onFocusChanged: ViewTreeObserver.OnWindowFocusChangeListener? = null

    private fun createListener(
        view: View,
        onStateChanged: (Boolean) -> Unit,
    ) = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (hasFocus) {
            // On focus gain the listener detaches itself before reporting, so later focus losses
            // are not reported until apply is called again.
            remove(view)
        }
        onStateChanged(hasFocus)
    }.also { listener ->
        onFocusChanged = listener
        view.viewTreeObserver.addOnWindowFocusChangeListener(listener)
    }

    fun apply(view: View, eventListener: BannerAdEventListener?) {
        createListener(view) { code ->
            if (code) {
                eventListener?.onReturnedToApplication()
            } else {
                eventListener?.onLeftApplication()
            }
        }
    }

    fun apply(view: View, eventListener: NativeAdEventListener?) {
        createListener(view) { code ->
            if (code) {
                eventListener?.onReturnedToApplication()
            } else {
                eventListener?.onLeftApplication()
            }
        }
    }

    fun remove(view: View) {
        // Removes the stored listener and then clears the field.
        view.viewTreeObserver.removeOnWindowFocusChangeListener(onFocusChanged)
        onFocusChanged = null
    }
}
