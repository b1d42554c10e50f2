/*
 * An RTL-mirror effect value wrapping one oval outline, so effects with equal outlines are equal,
 * hash alike and print alike.
 */
package div.binder

import carousel.OutlineOval

class RtlMirrorEffect(
    val div: OutlineOval
) : DivEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RtlMirrorEffect) return false

        if (div != other.div) return false

        return true
    }

    override fun hashCode(): Int {
        return div.hashCode()
    }

    override fun toString(): String {
        return "RtlMirror(div=$div)"
    }
}
