/*
 * Records verification attempts as a count plus two long values, lastAttempt and lastResend, all
 * zero by default. copy builds a modified instance from a mask, serialize and deserialize convert
 * to and from a semicolon-separated string, and equality and hashing are field-wise.
 */
package app.models;

public final class VerificationAttempts {
    public final int count;
    public final long lastAttempt;
    public final long lastResend;

    public VerificationAttempts(int count, long lastAttempt, long lastResend) {
        this.count = count;
        this.lastAttempt = lastAttempt;
        this.lastResend = lastResend;
    }

    public VerificationAttempts() {
        this(0, 0L, 0L);
    }

    // each set bit of mask keeps the current value of the matching field
    public static VerificationAttempts copy(VerificationAttempts attempts, int count, long lastAttempt, long lastResend, int mask) {
        // With mask 5, the stored count and lastResend are kept and lastAttempt is taken from the
        // argument.
        if ((mask & 1) != 0) {
            count = attempts.count;
        }

        if ((mask & 2) != 0) {
            lastAttempt = attempts.lastAttempt;
        }

        if ((mask & 4) != 0) {
            lastResend = attempts.lastResend;
        }

        // The input object is never changed; a fresh instance is returned even when mask is 7 and
        // every field is kept.
        return new VerificationAttempts(count, lastAttempt, lastResend);
    }

    /** The stored form, "count;lastAttempt;lastResend". */
    public static String serialize(VerificationAttempts a) {
        return a.count + ";" + a.lastAttempt + ";" + a.lastResend;
    }

    public static VerificationAttempts deserialize(String raw) {
        // Expects exactly the serialize format, so "3;1000;2000" yields count 3. Fewer than three
        // parts throws ArrayIndexOutOfBoundsException, an empty or non-numeric part throws
        // NumberFormatException, and extra parts are ignored.
        String[] p = raw.split(";");
        return new VerificationAttempts(Integer.parseInt(p[0]), Long.parseLong(p[1]), Long.parseLong(p[2]));
    }

    @Override
    public final String toString() {
        return "VerificationAttempts(count=" + this.count + ", lastAttempt=" + this.lastAttempt + ", lastResend=" + this.lastResend + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.count;
        // Each long is folded to an int with Long.hashCode; count=1 with both times 0 gives 31*31=961.
        result = (result * 31 + Long.hashCode(this.lastAttempt)) * 31 + Long.hashCode(this.lastResend);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof VerificationAttempts)) {
            return false;
        } else {
            VerificationAttempts other = (VerificationAttempts) o;
            if (this.count != other.count) {
                return false;
            } else if (this.lastAttempt != other.lastAttempt) {
                return false;
            } else {
                return this.lastResend == other.lastResend;
            }
        }
    }
}
