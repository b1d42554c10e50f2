/*
 * Places three measured children in an area of the given height and width, using one of two
 * arrangements picked by the centered flag. In the centered arrangement, the first item sits left
 * of the other two, which are stacked above and below a shared line. Otherwise all three are
 * stacked vertically near the bottom. FooterMeasurePolicy builds this inside layout and invokes it
 * at once, passing its MeasureScope for dp-to-pixel conversion.
 */
package app.home

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

class ContentPlacementLambda(
    private val centered: Boolean,
    private val availableHeight: Int,
    private val spacing: MeasureScope,
    private val firstItem: Placeable,
    private val secondItem: Placeable,
    private val thirdItem: Placeable,
    private val contentWidth: Int,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placeScope: Placeable.PlacementScope) {
        with(placeScope) {
            if (centered) {
                // This is the group's vertical center line, half of what remains after 24dp; at
                // density 2 with availableHeight 300 it gives (300 - 48) / 2 = 126.
                val offsetY = (availableHeight - spacing.run { 24.dp.roundToPx() }) / 2

                // The group is as wide as the first item plus the wider of the other two, so
                // centering it leaves equal space on both sides.
                val groupWidth = firstItem.width + max(secondItem.width, thirdItem.width)

                val mainImageStartX = (contentWidth - groupWidth) / 2

                firstItem.place(
                    x = mainImageStartX,
                    y = offsetY - firstItem.height / 2
                )

                val constraintStartX = mainImageStartX + firstItem.width
                // The second item's top sits about 59% of its own height above the line, and the
                // third item's top sits about 37% of that same height below it; a 34px second item
                // gives 20 and 13, so y values of 106 and 139.
                val constraintTopY = (secondItem.height / 1.7f).roundToInt()
                val constraintBottomY = (secondItem.height / 2.7f).roundToInt()

                secondItem.place(
                    x = constraintStartX,
                    y = offsetY - constraintTopY
                )

                thirdItem.place(
                    x = constraintStartX,
                    y = offsetY + constraintBottomY
                )
            } else {

                // Stack the items bottom-up, centered horizontally, starting 40dp above the bottom
                thirdItem.place(
                    x = contentWidth / 2 - thirdItem.width / 2,
                    y = availableHeight - spacing.run { 40.dp.roundToPx() } - thirdItem.height,
                )

                // This repeats the formula used to place the third item, so the second item can
                // sit 2dp above the third's top.
                val thirdItemTop =
                    availableHeight - spacing.run { 40.dp.roundToPx() } - thirdItem.height
                val verticalSpacing = spacing.run { 2.dp.roundToPx() }
                val secondY = thirdItemTop - verticalSpacing - secondItem.height
                secondItem.place(
                    x = contentWidth / 2 - secondItem.width / 2,
                    y = secondY,
                )

                val secondItemTop = secondY
                val firstItemSpacing = spacing.run { 8.dp.roundToPx() }
                firstItem.place(
                    x = contentWidth / 2 - firstItem.width / 2,
                    y = secondItemTop - firstItemSpacing - firstItem.height,
                )
            }
        }
    }
}
