/*
 * A radius chosen by a numbered type code, compared and hashed by that code. toString turns the
 * code into a name.
 */
package sizing;

import io.ktor.utils.io.internal.o_2;

/**
 * A relative radius representation.
 *
 * @property type The specific relative type.
 */
public final class RelativeRadius extends o_2 {

    /**
     * Codes 1 to 4 have names in toString.
     */
    public final int type;

    public RelativeRadius(int i) {
        super();
        util.ToStringHelper.checkParameter(i, "type");
        this.type = i;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RelativeRadius)) {
            return false;
        }
        return this.type == ((RelativeRadius) object).type;
    }

    public int hashCode() {
        return arrays.ArrayUtils.hash(this.type);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Relative(type=");
        int i = this.type;
        // Maps 1 to NEAREST_CORNER, 2 to FARTHEST_CORNER, 3 to NEAREST_SIDE and 4 to
        // FARTHEST_SIDE. Any other code prints "null", so 3 gives Relative(type=NEAREST_SIDE).
        sb.append(i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "FARTHEST_SIDE" : "NEAREST_SIDE" : "FARTHEST_CORNER" : "NEAREST_CORNER");
        sb.append(')');
        return sb.toString();
    }
}
