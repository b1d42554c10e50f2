/*
 * Adapts AbstractSet so that size comes from the abstract computeSize; subclasses still supply
 * iterator.
 */
package app.collections2;

import app.bridge.BridgeInterface;
import java.util.AbstractSet;
import java.util.Set;

public abstract class SetBase extends AbstractSet implements Set, BridgeInterface {
    public abstract int computeSize();

    @Override
    public final int size() {
        return this.computeSize();
    }
}
