/*
 * Measures a footer of exactly three children, with the image first, then delegates placement to
 * ContentPlacementLambda while always taking the full maximum width and height.
 */
package app.home

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

internal object FooterMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Items go side by side when the available height is below 150dp
        val centered = constraints.maxHeight.toDp() < 150.dp

        // Zeroing the minimums lets the children at index 1 and 2 come out smaller than the
        // parent's minimum size.
        val childConstraints = constraints.copy(minHeight = 0, minWidth = 0)

        // Main image
        val mainImageMeasurable = measurables[0]

        val constraint = measurables[1]

        val constraint2 = measurables[2]

        // These two are measured before the image because, in the stacked case, the image gets
        // only the height left over after theirs.
        val constraintPlaceable = constraint.measure(childConstraints)

        val constraint2Placeable = constraint2.measure(childConstraints)

        val mainImageChildConstraints = if (centered) {
            Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight)
        } else {
            // For example, maxHeight 600 with child heights 40 and 30, and 8dp as 16px, gives the
            // image a fixed size 600 wide and 514 high.
            Constraints.fixed(
                constraints.maxWidth,
                constraints.maxHeight - constraintPlaceable.height - constraint2Placeable.height - 8.dp.roundToPx()
            )
        }

        val mainImagePlaceable = mainImageMeasurable.measure(mainImageChildConstraints)

        val x = this
        return x.layout(constraints.maxWidth, constraints.maxHeight) {
            ContentPlacementLambda(
                centered,
                constraints.maxHeight,
                x,
                mainImagePlaceable,
                constraintPlaceable,
                constraint2Placeable,
                constraints.maxWidth
            ).invoke(this)
        }
    }
}
