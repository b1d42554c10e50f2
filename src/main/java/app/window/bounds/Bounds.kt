/*
 * Copies a Rect's four edges at construction, so later changes to that Rect don't show here, and
 * compares two Bounds by those edges.
 */
package app.window.bounds

import android.graphics.Rect

class Bounds(rect: Rect) {
    val left: Int = rect.left
    val top: Int = rect.top
    val right: Int = rect.right
    val bottom: Int = rect.bottom

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass instance never equals a Bounds, since the classes must match exactly.
        if (javaClass != other?.javaClass) return false
        other as Bounds
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    /**
     * Mixes the edges in declared order, matching equals, so edges 1,2,3,4 give 31810.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${javaClass.simpleName} { [$left,$top,$right,$bottom] }"
    }
}
