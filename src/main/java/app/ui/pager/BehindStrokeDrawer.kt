/*
 * Passes color and a stroke built from strokeWidth, with no other values from the scope, to
 * k3.k_2.i for each draw scope it is invoked with.
 */
package app.ui.pager

class BehindStrokeDrawer(
    val color: Long,
    val strokeWidth: Float
) : Function1<n0.d_2, Unit> {
    override fun invoke(drawScope: n0.d_2) {
        val stroke = n0.h_2(0, 0, strokeWidth, 0.0f, 30)
        k3.k_2.i(drawScope, color, 0.0f, 0L, stroke, 110)
    }
}
