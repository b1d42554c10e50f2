/*
 * A value key that pairs an r0.f_2 with an Int and is equal only when both fields match. hashCode
 * is a.hashCode() * 31 + b, so a hash of 10 with b = 2 gives 312.
 */
package I0

class a_2(val a: r0.f_2, val b: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is a_2) {
            return false
        }
        val entry = other
        if (a != entry.a) {
            return false
        }
        if (b != entry.b) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return a.hashCode() * 31 + b
    }

    override fun toString(): String {
        return "ImageVectorEntry(imageVector=" + a + ", configFlags=" + b + ")"
    }
}
