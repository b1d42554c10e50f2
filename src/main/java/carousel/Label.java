/*
 * Immutable model node pairing a name with an enabled flag, both set in the constructor.
 */
package carousel;

public final class Label implements model.Node {
    public final boolean enabled;
    public final String name;

    public Label(String name, boolean z) {
        this.name = name;
        this.enabled = z;
    }
}
