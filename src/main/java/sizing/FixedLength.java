/*
 * A length given as one fixed float value, with equality and hashing by that value.
 */
package sizing;

import io.ktor.utils.io.x_2;

/**
 * A fixed length representation.
 */
public final class FixedLength extends x_2 {

    public final float value;

    public FixedLength(float value) {
        super(0);
        this.value = value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FixedLength)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching hashCode.
        return Float.compare(value, ((FixedLength) object).value) == 0;
    }

    public int hashCode() {
        return Float.floatToIntBits(value);
    }

    public String toString() {
        // Prints like Fixed(value=2.0).
        return util.ToStringHelper.build(new StringBuilder("Fixed(value="), value, ')');
    }
}
