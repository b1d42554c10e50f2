/*
 * Sizes the layout to its second child and measures the first child to exactly that size. It then
 * stacks both at the origin, so the first child sits behind the second as a background. It needs
 * at least two children, and fewer throws IndexOutOfBoundsException.
 */
package app.feed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object LayoutMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val contentPlaceable = measurables[1].measure(constraints)
        // The first child is measured to exactly the size of the second one.
        val backgroundPlaceable = measurables[0].measure(Constraints.fixed(contentPlaceable.width, contentPlaceable.height))
        val width = contentPlaceable.width
        return layout(width, contentPlaceable.height) {
            backgroundPlaceable.place(0, 0)
            // The content is placed after the background, so it is drawn on top of it.
            contentPlaceable.place(0, 0)
        }
    }
}
