/*
 * Holds a rate and a count as immutable ints. AppRateSerializer creates it through the Companion
 * holder, and it is compared and hashed by both values.
 */
package app.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Rate {
    public static final SerializerHolder47 Companion = new SerializerHolder47();
    public final int count;
    public final int rate;

    public Rate(int seen, int rate, int count) {
        // Both low bits must be set, so seen 1 (1 & 3 = 1) throws, while 3 or 7 passes.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, AppRateSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.rate = rate;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rate)) {
            return false;
        }
        Rate that = (Rate) other;
        return this.rate == that.rate && this.count == that.count;
    }

    @Override
    public final int hashCode() {
        // Rate 4 with count 10 hashes to 4*31+10 = 134.
        return (this.rate * 31) + this.count;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Rate(rate=").append(this.rate).append(", count=").append(this.count).append(")").toString();
    }
}
