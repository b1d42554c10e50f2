/*
 * An immutable record of a text change: its start position and its added and removed counts.
 * Equality and hashing use all three fields.
 */
package textdiff;

import androidx.fragment.app.r0_2;

public final class TextDiff {

    public final int addedCount;
    public final int removedCount;
    public final int start;

    /**
     * Arguments are stored as given, and nothing checks their sign or range.
     */
    public TextDiff(int start, int added, int removed) {
        this.start = start;
        this.addedCount = added;
        this.removedCount = removed;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextDiff)) {
            return false;
        }
        TextDiff textDiff = (TextDiff) obj;
        return this.start == textDiff.start && this.addedCount == textDiff.addedCount && this.removedCount == textDiff.removedCount;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A 31-multiplier hash over the three fields. For example, start 2, added 3 and removed 1
        // gives (2*31+3)*31+1 = 2016.
        return (((this.start * 31) + this.addedCount) * 31) + this.removedCount;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder m = new StringBuilder("TextDiff(start=");
        m.append(this.start);
        m.append(", added=");
        m.append(this.addedCount);
        m.append(", removed=");
        return r0_2.w(m, this.removedCount, ')');
    }
}
