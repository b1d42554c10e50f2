/*
 * Map built on MenuItemCache's positional key and value storage. The bulk key operations loop over
 * positions using keyAt, removeAt and mapSize. compute, merge, forEach and replaceAll hand off to
 * the Map$_CC defaults. The key, value and entry views are built on first request and kept in
 * fields, so each accessor returns the same object bound to this map. KeySet calls back into
 * containsAllKeys, removeAllKeys and retainAllKeys for its bulk operations.
 */
package arraymap;

import androidx.datastore.preferences.protobuf.i0_2;

import j$.util.Map$_CC;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public class ArrayMap extends MenuItemCache implements Map, j$.util.Map {
    /**
     * These three view fields stay null until the matching accessor first creates the view.
     */
    public i0_2 entrySet;
    public KeySet keySet;
    public ValuesCollection values;

    public ArrayMap(int i) {
        super(i);
    }

    @Override
    public final void putAll(Map map) {
        int i = this.mapSize;
        // Reserves room for the current size plus every incoming entry, which is the count needed
        // when none of the keys is present yet. Keys that already exist make this request larger
        // than the final size.
        ensureCapacity(map.size() + i);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Under the Map contract, put replaces the value of a key that already exists, so
            // duplicates from the other map overwrite entries here.
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Object compute(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$compute(this, obj, biFunction);
    }

    @Override
    public final Object computeIfAbsent(Object obj, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, obj, function);
    }

    @Override
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$computeIfPresent(this, obj, biFunction);
    }

    @Override
    public final Set entrySet() {
        i0_2 entries = this.entrySet;
        if (entries != null) {
            return entries;
        }
        i0_2 created = new i0_2(this, 2);
        this.entrySet = created;
        return created;
    }

    @Override
    public final void forEach(BiConsumer biConsumer) {
        Map$_CC.$default$forEach(this, biConsumer);
    }

    /**
     * Stops at the first key the map lacks and returns false. An empty collection returns true.
     */
    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        KeySet keys = this.keySet;
        if (keys != null) {
            return keys;
        }
        KeySet created = new KeySet(this);
        this.keySet = created;
        return created;
    }

    public final boolean removeAllKeys(Collection collection) {
        // The result is true only if mapSize changed. Keys that are not in the map leave the size
        // alone, so removing only absent keys returns false.
        int i = this.mapSize;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i != this.mapSize;
    }

    public final boolean retainAllKeys(Collection collection) {
        int i = this.mapSize;
        // Walks from the highest position down, so every position still to visit is lower than the
        // one just removed. For example, with 3 keys it checks positions 2, 1 and then 0.
        for (int index = i - 1; index >= 0; index--) {
            if (!collection.contains(keyAt(index))) {
                removeAt(index);
            }
        }
        return i != this.mapSize;
    }

    @Override
    public final Object merge(Object obj, Object obj2, BiFunction biFunction) {
        return Map$_CC.$default$merge(this, obj, obj2, biFunction);
    }

    @Override
    public final void replaceAll(BiFunction biFunction) {
        Map$_CC.$default$replaceAll(this, biFunction);
    }

    @Override
    public final Collection values() {
        ValuesCollection valuesCollection = this.values;
        if (valuesCollection != null) {
            return valuesCollection;
        }
        ValuesCollection created = new ValuesCollection(this);
        this.values = created;
        return created;
    }

    public ArrayMap(ArrayMap arrayMap) {
        // Starts from the superclass with argument 0, then takes its contents from arrayMap
        // through copyFrom.
        super(0);
        copyFrom(arrayMap);
    }
}
