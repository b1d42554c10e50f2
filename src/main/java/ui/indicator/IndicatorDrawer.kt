/*
 * Computes an indicator item's drawable size and its bounding rectangle from a shape style. The
 * size is fixed once in init. Callers set offset, scale and width first, and computeBounds then
 * reads them together with type to stretch the rectangle and keep it between zero and maxWidth.
 */
package ui.indicator

import android.graphics.RectF
import androidx.appcompat.app.a_2
import style.PlainShape
import style.StrokedShape
import style.StyleParams

class IndicatorDrawer(
    private val styleParams: StyleParams,
    private val type: Int,
) : Indicator {

    private val bounds = RectF()
    /**
     * Fixed in init; getDrawable returns it for every position.
     */
    private val drawable: a_2

    private fun clearCache(position: Int) {
    }

    init {
        val drawable = styleParams.shape
        // A stroked shape grows by its stroke width once per axis: a 10 by 10 size with stroke 2
        // becomes 12 by 12. A plain shape keeps its size.
        this.drawable = when (drawable) {
            is PlainShape -> drawable.size
            is StrokedShape -> {
                val size = drawable.size
                val strokeWidth = drawable.strokeWidth
                size.copy(width = size.width + strokeWidth, height = size.height + strokeWidth)
            }
        }
    }

    private var offset: Float = 0f
    private var scale: Float = 0f
    private var width: Float = 0f

    /**
     * Only stroked shapes supply spacing and a spacing offset; plain shapes give zero.
     */
    override fun getSpacing(position: Int) = if (styleParams.shape is StrokedShape) (styleParams.shape as StrokedShape).spacing else 0

    override fun getSpacingOffset(position: Int) = if (styleParams.shape is StrokedShape) (styleParams.shape as StrokedShape).strokeWidth else 0F

    override fun getItemCount(position: Int) = styleParams.shape.A()

    override fun getDrawable(position: Int) =  drawable

    override fun setOffset(offset: Float) {
        this.offset = offset
    }

    override fun setScale(position: Int, scale: Float) {
        this.scale = scale
    }

    override fun setWidth(width: Float) {
        this.width = width
    }

    override fun computeBounds(x: Float, y: Float, maxWidth: Float, compensateOverflow: Boolean): RectF {
        val itemParams = styleParams
        // A width of 0 means none was set, so the value from the item shape is used instead.
        var scaledWidth = if (width != 0f) width else itemParams.itemShape.B().I()

        if (compensateOverflow) {
            // Type 0 moves both edges by scale times offset. Other types move the leading edge
            // twice as fast, capped at offset, and move the trailing edge only once scale passes
            // 0.5. Example: scale 0.75 with offset 20 gives join 20 and trail 10.
            val joinOffset = if (type == 0) (scale * offset).coerceAtMost(offset) else (scale * offset * 2f).coerceAtMost(offset)
            val trailOffset = if (type == 0) (scale * offset).coerceAtLeast(0f) else ((scale - 0.5f) * offset * 2f).coerceAtLeast(0f)

            // Compensating stretches the rectangle to the left of x; the else branch mirrors this
            // to the right.
            bounds.left = (x - joinOffset) - scaledWidth / 2f
            bounds.right = (x - trailOffset) + scaledWidth / 2f
        } else {
            val joinOffset = if (type == 0) (scale * offset).coerceAtMost(offset) else (scale * offset * 2f).coerceAtMost(offset)
            val trailOffset = if (type == 0) (scale * offset).coerceAtLeast(0f) else ((scale - 0.5f) * offset * 2f).coerceAtLeast(0f)
            bounds.left = (x + trailOffset) - scaledWidth / 2f
            bounds.right = (x + joinOffset) + scaledWidth / 2f
        }

        bounds.top = y - itemParams.itemShape.B().G() / 2f
        bounds.bottom = (itemParams.itemShape.B().G() / 2f) + y

        // Both shifts keep the width. The right-edge check runs second, so it decides the position
        // when both edges are out of range.
        if (bounds.left < 0) {
            bounds.offset(-bounds.left, 0f)
        }

        if (bounds.right > maxWidth) {
            bounds.offset(-(bounds.right - maxWidth), 0f)
        }

        // The same RectF is overwritten on every call.
        return bounds
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onAnimationStart(position: Int) {
    }

    private fun reset(position: Int) {
    }

    private fun invalidateBounds(position: Int) {
    }


    private fun onDetach(position: Int) {
    }
}
