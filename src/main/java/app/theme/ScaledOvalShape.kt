package app.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.sqrt

// A circle that grows from [center] at fraction 0 until it covers the whole bounds at fraction 1.
class ScaledOvalShape(val fraction: Float, val center: Offset) : Shape {
    /**
     * Example: a 300 by 400 box at fraction 0.5 gives radius 500 * 0.5 * 0.5 = 125, centered
     * halfway between [center] and the middle.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The oval's center moves from [center] towards the middle of the bounds as fraction grows.
        val ovalCenter = Offset(
            size.center.x - (size.center.x - center.x) * (1f - fraction),
            size.center.y - (size.center.y - center.y) * (1f - fraction)
        )
        // Half the diagonal of the bounds, scaled by fraction.
        val radius = sqrt(size.width * size.width + size.height * size.height) * 0.5f * fraction
        // At fraction 0 the radius is 0, so the outline is empty and nothing shows through.
        val path = Path()
        path.addOval(Rect(center = ovalCenter, radius = radius))
        return Outline.Generic(path)
    }

}
