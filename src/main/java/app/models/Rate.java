/*
 * Holds a rating value with its count and a percent, compared and hashed on all three fields. The
 * first constructor takes percent first, while the fields and the other constructor use the order
 * rate, count, percent; the second constructor takes a bitmask of decoded fields and refuses it
 * unless all three bits are set.
 */
package app.models;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Rate {
    public static final RateSerializerCompanion Companion = new RateSerializerCompanion();
    public final int rate;
    public final int count;
    public final float percent;

    public Rate(float percent, int rate, int count) {
        super();
        this.rate = rate;
        this.count = count;
        this.percent = percent;
    }

    public Rate(int seenMask, int rate, int count, float percent) {
        // all three fields must be present
        if (7 != (seenMask & 7)) {
            // With mask 5 (binary 101), bit 2 is missing, so 5 & 7 = 5 differs from 7 and the call
            // throws with the serializer's descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, RateSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.rate = rate;
        this.count = count;
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (!(o instanceof Rate)) {
            result = false;
        } else if (this.rate != ((Rate) o).rate) {
            result = false;
        } else if (this.count != ((Rate) o).count) {
            result = false;
        } else if (Float.compare(this.percent, ((Rate) o).percent) != 0) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = this.rate;
        // Float.floatToIntBits keeps the hashes of NaN and -0.0 consistent with the Float.compare
        // used in equals.
        result = (result * 31 + this.count) * 31 + Float.floatToIntBits(this.percent);
        return result;
    }

    @Override
    public final String toString() {
        return "Rate(rate=" + this.rate + ", count=" + this.count + ", percent=" + this.percent + ")";
    }
}
