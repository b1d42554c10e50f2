/*
 * Extends Android's TextPaint with cached style state, so repeated style calls reach the paint
 * only when a value changes. Public fields hold the last applied values, and the setters compare
 * against them before applying anything. Some settings go straight to Paint methods, and others go
 * through a helper that getPaintHelper creates once. The brush, its size and the built shader are
 * kept together, and applyColor clears all three.
 */
package text.style

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import D0.N_2
import R.D_2
import X0.j_2
import app.support2.c_2
import app.support2.f_2
import l0.L_2
import l0.O
import l0.P_2
import l0.T_2
import l0.o_2
import n0.e_2
import n0.g_2
import n0.h_2
import media.timing.t_2

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    @JvmField
    var paintHelper: t_2? = null

    @JvmField
    var textDecoration: j_2? = null

    @JvmField
    var colorInt: Int = 0

    @JvmField
    var shadow: P_2? = null

    @JvmField
    var brush: o_2? = null

    @JvmField
    var shader: D_2<*>? = null

    @JvmField
    var brushSize: f_2? = null

    @JvmField
    var drawStyle: e_2? = null

    /**
     * Creates the helper on first use, bound to this paint, and caches it so that later calls
     * return the same instance.
     */
    fun getPaintHelper(): t_2 {
        return paintHelper ?: t_2(this).also {
            paintHelper = it
        }
    }

    fun applyColorInt(color: Int) {
        // When L_2.p holds for the new and cached colors, the call returns without touching the
        // helper.
        if (L_2.p(color, colorInt)) {
            return
        }
        getPaintHelper().C(color)
        colorInt = color
    }

    fun setBrush(brush: o_2?, size: Long, alpha: Float) {
        if (brush == null) {
            shader = null
            this.brush = null
            brushSize = null
            setShader(null)
        } else if (brush is T_2) {
            applyColor(a.b_2.D(alpha, brush.a))
        } else if (brush is O) {
            val currentSize = brushSize
            // Rebuild the shader only when the brush or its size changed
            if (this.brush != brush || currentSize == null || !f_2.a(currentSize.a, size)) {
                // When size equals this fixed constant, nothing is rebuilt and any previously
                // cached shader stays in use.
                if (size != 9205357640488583168L) {
                    this.brush = brush
                    brushSize = f_2(size)
                    this.shader = R.d_2.F(
                        N_2(
                            brush,
                            size,
                            1
                        )
                    )
                }
            }
            // This runs for every O brush, whether or not its shader was rebuilt, so the helper
            // gets the cached shader and the alpha is reapplied.
            getPaintHelper().G(shader?.value as Shader?)
            TextPaintAlpha.setAlpha(this, alpha)
        }
    }

    fun applyColor(color: Long) {
        // Color 16L leaves the paint unchanged. Any other color replaces the brush, so the cache
        // is cleared and the next O brush passes the change check.
        if (color != 16L) {
            setColor(L_2.E(color))
            shader = null
            brush = null
            brushSize = null
            setShader(null)
        }
    }

    fun setDrawStyle(style: e_2?) {
        if (style == null) return
        if (drawStyle != style) {
            drawStyle = style

            // g_2.a switches to fill. An h_2 style sets the stroke miter directly and its other
            // values through the helper, then clears any path effect. Other styles are cached but
            // apply nothing.
            if (style.equals(g_2.a)) {
                this.style = Paint.Style.FILL
            } else if (style is h_2) {
                getPaintHelper().K(1)
                getPaintHelper().J(style.a)
                (getPaintHelper().c as Paint).strokeMiter = style.b
                getPaintHelper().I(style.d)
                getPaintHelper().H(style.c)
                (getPaintHelper().c as Paint).pathEffect = null
            }
        }
    }

    fun setShadow(shadow: P_2?) {
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == P_2.d) {
                clearShadowLayer()
            } else {
                // A zero radius becomes Float.MIN_VALUE, because setShadowLayer removes the shadow
                // layer when the radius is 0.
                setShadowLayer(
                    if (shadow.c == 0.0f) Float.MIN_VALUE else shadow.c,
                    c_2.d(shadow.b),
                    c_2.e(shadow.b),
                    L_2.E(shadow.a)
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: j_2?) {
        if (textDecoration == null) return
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration

            // Bit 1 marks underline, bit 2 marks strike-through
            isUnderlineText = textDecoration.a or 1 == textDecoration.a
            // For a = 3 both checks hold. For a = 2, 2 or 1 gives 3, which differs from 2, so only
            // strike-through is set.
            isStrikeThruText = textDecoration.a or 2 == textDecoration.a
        }
    }
}
