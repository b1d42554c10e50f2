/*
 * A radius given as one fixed float value, with equality and hashing by that value.
 */
package sizing;

import io.ktor.utils.io.internal.o_2;

/**
 * A fixed radius representation.
 *
 * @property value The fixed scalar value.
 */
public final class FixedRadius extends o_2 {

    public final float value;

    public FixedRadius(float value) {
        this.value = value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FixedRadius)) {
            return false;
        }
        // Float.compare treats two NaNs as equal, and 0.0 and -0.0 as different.
        return Float.compare(value, ((FixedRadius) object).value) == 0;
    }

    public int hashCode() {
        return Float.floatToIntBits(value);
    }

    public String toString() {
        // The text matches FixedLength's, so the two types print alike.
        return util.ToStringHelper.build(new StringBuilder("Fixed(value="), value, ')');
    }
}
