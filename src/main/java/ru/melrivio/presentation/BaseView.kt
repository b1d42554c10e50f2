/*
 * A FrameLayout that tells one registered callback whether it counts as shown: true when attached
 * and visible or when alpha reaches 1, false on detach, on hiding or at alpha 0. Calling clean
 * drops the callback and click listener, empties the media child, and swaps in a new unregister
 * action after running the previous one.
 */
package ru.melrivio.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import ru.melrivio.R
import ru.melrivio.ads.error.AdException
import ru.melrivio.ads.nativeads.view.MediaAdView
import ru.melrivio.util.extension.getViewClean
import kotlin.reflect.KProperty0

@Keep
open class BaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Gets the visibility verdict from attach, detach, visibility and alpha changes, and right
     * away from setCallback when the view is already attached.
     */
    private var callback: ((Boolean) -> Unit)? = null
    private var unregister: (() -> Unit)? = null

    /**
     * The unregister stored by the previous clean call runs here before the new one is kept, so
     * each stored action runs when the view is cleaned again.
     */
    fun clean(unregister: (() -> Unit)? = null) {
        callback = null
        this.unregister?.invoke()
        this.unregister = unregister
        setOnClickListener(null)
        findViewById<MediaAdView>(R.id.adMedia)?.apply {
            setBackgroundResource(0)
            removeAllViews()
        }
    }

    @Throws(AdException::class)
    fun <T : View> View.findView(id: KProperty0<Int>, required: Boolean = true): T? {
        return getViewClean(id, required)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        callback?.invoke(visibility == VISIBLE)
    }

    override fun onDetachedFromWindow() {
        callback?.invoke(false)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The visibility argument belongs to changedView, which can be this view or an ancestor.
        callback?.invoke(visibility == VISIBLE)
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)

        // Alpha values strictly between 0 and 1, such as 0.5 mid-fade, report nothing; 1f reports
        // true and 0f reports false.
        if (alpha > 0.0 && alpha < 1.0) return
        callback?.invoke(alpha == 1f)
    }

    internal fun setCallback(callback: ((Boolean) -> Unit)?) {
        this.callback = callback
        // onAttachedToWindow has already run for an attached view, so the current state is
        // reported here instead.
        if (isAttachedToWindow) callback?.invoke(visibility == VISIBLE)
    }
}
