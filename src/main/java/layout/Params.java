package layout;

/**
 * Immutable pair of a maximum line count and a minimum hidden line count.
 *
 * @param maxLines        maximum number of lines.
 * @param minHiddenLines  minimum number of hidden lines.
 */
public final class Params {

    /** Maximum number of lines. */
    public final int maxLines;

    /** Minimum number of hidden lines. */
    public final int minHiddenLines;

    /**
     * No range checks are made, so negative or zero values are stored as given.
     */
    public Params(int maxLines, int minHiddenLines) {
        this.maxLines = maxLines;
        this.minHiddenLines = minHiddenLines;
    }

    /**
     * Compares both fields, so two instances with equal counts are equal regardless of identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Params)) return false;
        Params other = (Params) obj;
        int maxLines1 = this.maxLines;
        int maxLines2 = other.maxLines;
        if (maxLines1 != maxLines2) return false;
        int minHiddenLines1 = this.minHiddenLines;
        int minHiddenLines2 = other.minHiddenLines;
        return minHiddenLines1 == minHiddenLines2;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31; for example, (3, 2) hashes to 95. Equal objects
        // always get equal hashes, matching equals.
        return this.maxLines * 31 + this.minHiddenLines;
    }

    @Override
    public final String toString() {
        // Produces a string such as "Params(maxLines=3, minHiddenLines=2)".
        StringBuilder builder = new StringBuilder();
        builder.append("Params(maxLines=");
        int maxLines = this.maxLines;
        builder.append(maxLines);
        builder.append(", minHiddenLines=");
        int minHiddenLines = this.minHiddenLines;
        builder.append(minHiddenLines);
        builder.append(')');
        return builder.toString();
    }
}
