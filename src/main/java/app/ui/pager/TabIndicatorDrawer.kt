/*
 * Builds the indicator for the tab at tabIndex. Its position comes from tabPositions and its width
 * from tabWidths, and both feed the offset from Ze.g_2. B.q.a then gets a modifier with the themed
 * color and radius 2 on the first two corners.
 */
package app.ui.pager

import N.T2_2
import N.W_2
import N.Y_2

class TabIndicatorDrawer(
    val tabIndex: Int,
    val tabWidths: c0.p_2<Z0.e_2>
) : Function3<List<T2_2>, R.p_2, Int, Unit> {
    override fun invoke(tabPositions: List<T2_2>, composer: R.p_2, changed: Int) {
        // tabIndex must be a valid index into tabPositions, or this lookup throws
        // IndexOutOfBoundsException.
        val currentTabPosition = tabPositions[tabIndex]
        val tabWidth = tabWidths[tabIndex].b
        val indicatorOffset = Ze.g_2(tabWidth, currentTabPosition)
        val modifier = androidx.compose.foundation.layout.c_2.c(e0.j_2(E0.o_2.j, indicatorOffset), 3)
            .j(androidx.compose.foundation.layout.c_2.a)
        val color = (composer.k(Y_2.a) as W_2).f()
        val cornerRadius = 2f
        // Indicator with rounded top corners only
        B.q.a(
            androidx.compose.foundation.a_2.b(
                modifier,
                color,
                H.e_2.b(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            ),
            composer,
            0
        )
    }
}
