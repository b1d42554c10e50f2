/*
 * Wraps a two-argument event handler as a one-argument callback bound to a
 * BannerScreenshotShowcase.
 */
package app.feed

import app.models.AppWithStatus
import app.models.BannerScreenshotShowcase

class ActionCallback(val onEvent: Function2<Any?, Any?, Unit>, val item: BannerScreenshotShowcase, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Kind 0 casts the value to String and passes it before the item. Any other kind passes
        // the item first and then the value cast to AppWithStatus. A value of the wrong type
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val text = value as String
                onEvent(text, item)
            }
            else -> {
                val v = value as AppWithStatus
                onEvent(item, v)
            }
        }
    }
}
