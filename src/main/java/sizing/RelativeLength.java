/*
 * A length given as one relative float, with equality and hashing by that value.
 */
package sizing;

import io.ktor.utils.io.x_2;

/**
 * A relative length representation.
 */
public final class RelativeLength extends x_2 {

    public final float value;

    public RelativeLength(float value) {
        super(0);
        this.value = value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RelativeLength)) {
            return false;
        }
        // Float.compare keeps equals consistent with floatToIntBits in hashCode, including for
        // NaN.
        return Float.compare(value, ((RelativeLength) object).value) == 0;
    }

    public int hashCode() {
        return Float.floatToIntBits(value);
    }

    public String toString() {
        // For 0.5 this prints Relative(value=0.5).
        return util.ToStringHelper.build(new StringBuilder("Relative(value="), value, ')');
    }
}
