/*
 * Holds a long count of milliseconds. It is compared and hashed by that count alone and printed as
 * the bare number, and Companion supplies its inline long serializer.
 */
package app.models;

import kotlinx.serialization.Serializable;

@Serializable
public final class Instant {
    public static final InstantCompanion Companion = new InstantCompanion();
    public final long millis;

    public Instant(long millis) {
        super();
        this.millis = millis;
    }

    /**
     * Folds the high 32 bits into the low 32, as Long.hashCode does; for 2^32+5 that gives 1 xor 5
     * = 4.
     */
    public static int hashLong(long value) {
        return (int) (value ^ value >>> 32);
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (o instanceof Instant) {
            if (this.millis == ((Instant) o).millis) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return hashLong(this.millis);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.millis);
    }
}
