package util.enums

import java.io.Serializable

/**
 * contains and indexOf assume entries[i].ordinal == i for every i, as with the enum's own values
 * array.
 */
class EnumEntriesList<E: Enum<E>>(val entries: Array<E>): AbstractList<E>(), Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        val size = entries.size
        // Unlike a raw array access, this reports both the index and the size.
        if (index !in 0 until size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        // O(1) complexity to find if this element is in the array
        // Null element or not an enum element cannot be in this list
        return element is Enum<*> && entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: E): Int {
        // O(1) complexity to find index of the element
        if (element !is Enum<*>) return -1  // Null elements are not in this list
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each constant occurs once, at its ordinal, so the last index equals the first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
