/*
 * An immutable pair of indexes whose bounds are checked on construction: start must be
 * non-negative and end must not be below start. Equality and hashing both use the two ends.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.fragment.app.r0_2;

public final class m_2 {
    public final int a;
    public final int b;
    
    public m_2(final int a, final int b) {
        this.a = a;
        this.b = b;
        // A throw from either check means the constructor does not complete. For example, (2, 1)
        // passes the first check and fails the second.
        if (a < 0) {
            throw new IllegalArgumentException("negative start index");
        }
        if (b < a) {
            throw new IllegalArgumentException("end index greater than start");
        }
    }
    
    public final String toString() {
        return r0_2.w(new StringBuilder("Interval(start=").append(this.a).append(", end="), this.b, ')');
    }
    
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof m_2)) {
            return false;
        }
        final m_2 slotId = (m_2)o;
        return this.a == slotId.a && this.b == slotId.b;
    }
    
    public final int hashCode() {
        // For example, (2, 5) hashes to 2 * 31 + 5 = 67.
        return this.a * 31 + this.b;
    }
}
