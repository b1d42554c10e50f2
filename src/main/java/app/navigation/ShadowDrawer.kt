/*
 * Draws a rounded-rectangle shadow that fills the draw scope. The rectangle itself is painted with
 * the given colour at zero alpha. The paint's shadow layer, in that colour at the given alpha,
 * supplies the visible blur at the given offsets.
 */
package app.navigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

internal class ShadowDrawer(
    private val color: Color, private val alpha: Float, private val blurRadius: Dp,
    private val offsetX: Dp, private val offsetY: Dp, private val cornerRadius: Dp
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val shadowColor = color.copy(alpha = alpha).toArgb()
        val transparentColor = color.copy(alpha = 0f).toArgb()
        val canvas = scope.drawContext.canvas; val paint = Paint()
        // The transparent fill leaves only the shadow visible. The scope's density converts the Dp
        // values to pixels.
        val frameworkPaint = paint.asFrameworkPaint(); frameworkPaint.color = transparentColor
        with(scope) { frameworkPaint.setShadowLayer(blurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), shadowColor) }
        with(scope) { canvas.drawRoundRect(0f, 0f, size.width, size.height, cornerRadius.toPx(), cornerRadius.toPx(), paint) }
    }
}
