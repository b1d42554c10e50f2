package app.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A helper for measuring views and drawing drawables centred on a line.
 */
class ViewSizeHelper {
    var width: Int = 0
    var height: Int = 0

    constructor(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /**
     * Initialize this helper with 0 and 32768.
     */
    constructor() {
        // Height 32768 is the same value used when the measure spec is unspecified.
        width = 0
        height = 32768
    }

    /**
     * Leaves both fields at 0.
     */
    constructor(ignored: Int)

    /**
     * Draws [drawable] at its intrinsic size, centred on [centerX] and vertically within [height].
     */
    fun drawCentered(canvas: Canvas, drawable: Drawable?, centerX: Int) {
        if (drawable == null) {
            return
        }
        // Halving rounds down. An intrinsic width of 5 gives bounds from centerX-2 to centerX+2, 4
        // pixels wide.
        val halfWidth = drawable.intrinsicWidth / 2
        // With height 48 and an intrinsic height of 20 this gives top 14 and bottom 34. A drawable
        // taller than height gets a negative top.
        val top = height / 2 - drawable.intrinsicHeight / 2
        val middle = height / 2
        drawable.setBounds(centerX - halfWidth, top, centerX + halfWidth, drawable.intrinsicHeight / 2 + middle)
        drawable.draw(canvas)
    }

    /**
     * Draws [drawable] and, when a [badge] is given, the badge showing [count] on top of it.
     */
    fun drawWithBadge(canvas: Canvas, centerX: Int, drawable: Drawable?, count: Int, badge: Ma.b_2?) {
        drawCentered(canvas, drawable, centerX)
        if (badge != null) {
            // Text metrics are refreshed before drawing: e is half the text width and f is half
            // the text height.
            val text = count.toString()
            val state = badge.b
            state.d = text
            val paint = state.c
            val length = text.length
            val bounds = state.b
            paint.getTextBounds(text, 0, length, bounds)
            state.e = paint.measureText(state.d) / 2.0f
            state.f = bounds.height() / 2.0f
            // Invalidated so the badge redraws with the new count.
            badge.invalidateSelf()
            drawCentered(canvas, badge, centerX)
        }
    }

    /**
     * Draws [drawable] from [left] to [right], vertically centred within [height].
     */
    fun drawStretched(canvas: Canvas, drawable: Drawable?, left: Int, right: Int) {
        if (drawable == null) {
            return
        }
        // An intrinsic height of -1, meaning no intrinsic size, gives top h/2 and bottom h/2, so
        // nothing is drawn.
        val top = height / 2 - drawable.intrinsicHeight / 2
        val middle = height / 2
        drawable.setBounds(left, top, right, drawable.intrinsicHeight / 2 + middle)
        drawable.draw(canvas)
    }

    /**
     * Maps the code held in [height] to its counterpart, or 0 when there is none.
     */
    fun mapCode(): Int = when (height) {
        2 -> 10
        5 -> 11
        29 -> 12
        42 -> 16
        // Code 22 maps to 1 shl 30, unlike the small results the other codes give.
        22 -> 1073741824
        23 -> 15
        else -> 0
    }

    /**
     * Reads the measure specs specified in a `onMeasure` call.
     */
    fun measureSpec(spec: Int) {
        val mode = View.MeasureSpec.getMode(spec)
        val size = View.MeasureSpec.getSize(spec)
        // width stays 0 unless the mode is EXACTLY, so width > 0 marks an exact size. height
        // always holds the limit.
        when (mode) {
            View.MeasureSpec.AT_MOST -> {
                width = 0
                height = size
            }

            View.MeasureSpec.EXACTLY -> {
                width = size
                height = size
            }

            View.MeasureSpec.UNSPECIFIED -> {
                // No bound given: fall back to 32768.
                width = 0
                height = 32768
            }
        }
    }

    /**
     * Takes the left and top position of the holder's item view.
     */
    fun readPosition(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView
        width = itemView.left
        height = itemView.top
        // These values are read but not kept. Only left and top are stored.
        itemView.right
        itemView.bottom
    }
}
