/*
 * Immutable holder that pairs a text label with an integer code.
 */
package app.model;

public final class NameCodePair {
    public final String label;
    public final int code;

    public NameCodePair(String label, int code) {
        this.label = label;
        this.code = code;
    }
}
