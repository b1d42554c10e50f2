package carousel;

/**
 * Reference variant for a Value; any non-ItemRef reaching getValue must be this type.
 */
public final class ValueRef extends Reference {
    public final Value inner;

    public ValueRef(Value value) {
        this.inner = value;
    }
}
