/*
 * Immutable model node pairing a string label with a long timestamp, both set at construction.
 */
package carousel;

public final class LabeledTimestamp implements model.Node {
    public final String label;
    public final long timestamp;

    public LabeledTimestamp(String str, long j) {
        this.label = str;
        this.timestamp = j;
    }
}
