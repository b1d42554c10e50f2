/*
 * Immutable value of three ints and a float ratio, usable as a StyleSpec, with equality and
 * hashing over all four fields; DEFAULT holds zeros and a ratio of 1.0.
 */
package app.math;

import app.common.Constants;
import app.style.StyleSpec;

public final class Triple implements StyleSpec {
    public final int first;
    public final float ratio;
    public final int second;
    public final int third;
    public static final Triple DEFAULT = new Triple(0, 0, 0, 1.0f);
    static {
        // Reading the field forces Constants to be initialized first.
        int i = Constants.LEVEL;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
    }

    public Triple(int first, int second, int third, float ratio) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.ratio = ratio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        // The ratio is compared with float ==, so 0.0f and -0.0f count as equal, and a Triple
        // whose ratio is NaN equals only itself, through the identity check above.
        return this.first == triple.first && this.second == triple.second && this.third == triple.third && this.ratio == triple.ratio;
    }

    @Override
    public final int hashCode() {
        // Int arithmetic wraps on overflow. Example for DEFAULT: 217*31 = 6727, then 6727*31 =
        // 208537, then 208537*31 = 6464647, and adding the raw bits of 1.0f, 1065353216, gives
        // 1071817863.
        return Float.floatToRawIntBits(this.ratio) + (((((((this.first + 217) * 31) + this.second) * 31) + this.third) * 31));
    }
}
