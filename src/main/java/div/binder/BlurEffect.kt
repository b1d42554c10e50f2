/*
 * A blur effect value made of a radius and an outline rectangle.
 */
package div.binder

import carousel.OutlineRect

class BlurEffect(
    val radius: Int,
    val div: OutlineRect
) : DivEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurEffect) return false

        if (radius != other.radius) return false
        if (div != other.div) return false

        return true
    }

    /**
     * The hash combines both fields, so effects with equal radius and rectangle hash alike.
     */
    override fun hashCode(): Int {
        var result = radius
        result = 31 * result + div.hashCode()
        return result
    }

    override fun toString(): String {
        return "Blur(radius=$radius, div=$div)"
    }
}
