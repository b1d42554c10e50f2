/*
 * getValue unwraps a reference by checking its runtime class: an ItemRef or a ValueRef yields its
 * inner field, and any other subtype throws NoWhenBranchException, so callers get the wrapped
 * object without casting.
 */
package carousel;

/**
 * Closed set of references: ItemRef and ValueRef are the only handled subtypes.
 */
public abstract class Reference implements model.Node {
    // Returns the wrapped object of whichever subtype this reference is.
    public final Object getValue() {
        // ItemRef is checked first; any other subtype falls through to the ValueRef check.
        if (this instanceof ItemRef) {
            return ((ItemRef) this).inner;
        }
        // A subtype that is neither ItemRef nor ValueRef fails here, so new subtypes need a branch
        // added.
        if (!(this instanceof ValueRef)) {
            throw new app.coroutine.state.NoWhenBranchException(0);
        }
        return ((ValueRef) this).inner;
    }
}
