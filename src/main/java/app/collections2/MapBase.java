/*
 * Routes AbstractMap's entrySet, size and keySet to the abstract entries, count and keys, and
 * routes values to copyValues.
 */
package app.collections2;

import bridge.MapMarker;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class MapBase extends AbstractMap implements Map, MapMarker {
    public abstract Set entries();
    public abstract int count();
    public abstract Set keys();

    /**
     * Returns AbstractMap's own values view, which reads through entrySet and therefore through
     * entries; this method is not final, so subclasses may replace it.
     */
    public Collection copyValues() {
        return super.values();
    }

    @Override
    public final Set entrySet() {
        return this.entries();
    }

    @Override
    public final int size() {
        return this.count();
    }

    @Override
    public final Set keySet() {
        return this.keys();
    }

    @Override
    public final Collection values() {
        return this.copyValues();
    }
}
