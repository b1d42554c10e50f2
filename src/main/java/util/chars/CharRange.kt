package util.chars

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
    /**
     * All empty ranges (first > last) equal each other, whatever their bounds.
     */
    public override fun equals(other: Any?): Boolean = other is CharRange && (first > last && other.first > other.last ||
            first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    public override fun hashCode(): Int = if (first > last) -1 else (31 * first.code + last.code)

    public override fun toString(): String = "$first..$last"

    public companion object {
        init {
            // An empty range of values of type Char, built once when the class is loaded.
            CharRange('\u0001', '\u0000')
        }
    }
}
