/*
 * A value key that pairs a Resources.Theme with an Int id; equality checks the theme and then the
 * id. hashCode is the theme hash times 31 plus the id, so equal keys hash equally.
 */
package I0

import android.content.res.Resources

class b_2(val b: Int, val a: Resources.Theme) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is b_2) {
            return false
        }
        val key = other
        if (this.a != key.a) {
            return false
        }
        if (b != key.b) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return a.hashCode() * 31 + b
    }

    override fun toString(): String {
        return "Key(theme=" + a + ", id=" + b + ")"
    }
}
