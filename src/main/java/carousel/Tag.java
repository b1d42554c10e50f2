/*
 * Immutable model node pairing a string key with an int index.
 */
package carousel;

public final class Tag implements model.Node {
    public final String key;
    public final int index;

    public Tag(String str, int i) {
        this.key = str;
        this.index = i;
    }
}
