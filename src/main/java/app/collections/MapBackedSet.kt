/*
 * Presents the keys of a MapHolder as a mutable set. Each element is stored as a key with Unit as
 * its value, so the map's key set is the set's contents. Membership, size and removal read the
 * holder's map directly. Adding goes through the holder's put. Bulk operations are built by
 * looping over the single-element methods.
 */
package app.collections

/** Set whose elements are the keys of a [MapHolder]. */
internal class MapBackedSet : MutableSet<Any> {
    private val backingMap: MapHolder = MapHolder()

    public override val size: Int
        get() = backingMap.map.size

    public override fun isEmpty(): Boolean {
        return backingMap.map.isEmpty()
    }

    public override fun add(element: Any): Boolean {
        // A key that is already present leaves the map unchanged and reports false, so duplicates
        // never replace the stored value.
        if (backingMap.map.containsKey(element)) return false

        backingMap.put(element, Unit)

        return true
    }

    public override fun addAll(elements: Collection<Any>): Boolean {
        var modified = false

        for (obj in elements) {
            // Every element is attempted even after one succeeds; the result is true if at least
            // one was new.
            if (add(obj)) modified = true
        }
        return modified
    }

    public override fun contains(element: Any): Boolean {
        return backingMap.map.containsKey(element)
    }

    public override fun containsAll(elements: Collection<Any>): Boolean {
        return backingMap.keySet().containsAll(elements)
    }

    public override fun clear() {
        backingMap.clear()
    }

    public override fun iterator(): MutableIterator<Any> {
        return backingMap.keySet().iterator()
    }

    public override fun remove(element: Any): Boolean {
        // Add stores Unit as the value, so a key that was present yields a non-null removed value.
        return backingMap.map.remove(element) != null
    }

    public override fun removeAll(elements: Collection<Any>): Boolean {
        var modified = false

        for (obj in elements) {
            if (remove(obj)) modified = true
        }
        return modified
    }

    public override fun retainAll(elements: Collection<Any>): Boolean {
        // Keys to drop are gathered first and removed afterwards, so the key set is not changed
        // while it is being iterated.
        val removeKeys: MutableCollection<Any> = LinkedHashSet<Any>()
        for (key in backingMap.keySet()) {
            if (!elements.contains(key)) {
                removeKeys.add(key)
            }
        }

        return removeAll(removeKeys)
    }
}
