/*
 * Holds a codec name with its capabilities list as a value: two instances are equal only when both
 * the name and the list compare equal.
 */
package system.info

class CodecInfo(
    val name: String,
    val capabilities: List<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CodecInfo) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (capabilities != other.capabilities) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The name hash times 31 plus the list hash, so instances that compare equal always hash
        // alike.
        return capabilities.hashCode() + name.hashCode() * 31
    }

    override fun toString(): String {
        return "MediaCodecInfo(name=" + name + ", capabilities=" + capabilities + ')'
    }
}
