/*
 * An immutable value that pairs two characters with a label. The constructor takes (first, second,
 * label).
 */
package textdiff;

public final class ReplacementRule {

    public final char first;
    public final String label;
    public final char second;

    public ReplacementRule(char first, char second, String label) {
        this.first = first;
        this.label = label;
        this.second = second;
    }
}
