/*
 * Wraps one string as a value: equality and hash come from the string alone, and toString returns
 * it unchanged.
 */
package system.info

class NameHolder(val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NameHolder) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
