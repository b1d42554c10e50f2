package app.util3

object ArrayUtils {
    @JvmField
    val EMPTY_INTS: IntArray = IntArray(0)

    @JvmField
    val EMPTY_LONGS: LongArray = LongArray(0)

    @JvmField
    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any>(0)

    @JvmStatic
    fun failWith(message: String) {
        throw IllegalArgumentException(message)
    }

    /**
     * Performs a binary search for the given key in sorted int array
     *
     * @param array  The array to search in
     * @param size   The number of valid elements in the array
     * @param key    The key to search for
     * @return An index >= 0 if the key was found, and a negative value if the key was not found.
     * Such a negative value is the bitwise complement of the index the key would need to be
     * inserted at to keep the array sorted.
     */
    @JvmStatic
    fun binarySearchInts(size: Int, key: Int, array: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // ushr 1 halves the sum as unsigned, so mid stays correct even when lo + hi overflows
            // Int.
            val mid = (lo + hi) ushr 1
            val midVal: Int = array[mid]
            if (midVal < key) {
                lo = mid + 1
            } else if (midVal > key) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        // When the key is absent, lo is the insertion point, returned as -(lo + 1). Searching 5 in
        // [1, 3, 7] ends with lo = 2 and returns -3. A size of 0 returns -1.
        return lo.inv()
    }

    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, key: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal: Long = array[mid]
            if (midVal < key) {
                lo = mid + 1
            } else if (midVal > key) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }
}
