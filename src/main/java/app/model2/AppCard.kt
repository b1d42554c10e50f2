/*
 * Holds the fields shown on one app card. It has hand-written value equality, hashing and text
 * form over all eight fields, so it can be compared and used as a map or set key.
 */
package app.model2

class AppCard(
    val packageName: String,
    val name: String,
    val summary: String,
    val icon: String,
    val size: Long,
    val averageRating: Float,
    val isPaid: Boolean,
    val isCheckedByStingray: Boolean
) {
    /**
     * Returns true at once for the same instance and false for any non-AppCard. It then compares
     * the fields in declaration order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppCard) return false

        if (packageName != other.packageName) return false
        if (name != other.name) return false
        if (summary != other.summary) return false
        if (icon != other.icon) return false
        if (size != other.size) return false
        // The Float rating is compared through compareTo and treated as equal only when the result
        // is 0.
        if (averageRating.compareTo(other.averageRating) != 0) return false
        if (isPaid != other.isPaid) return false
        if (isCheckedByStingray != other.isCheckedByStingray) return false

        return true
    }

    /**
     * Folds the same eight fields that equals checks, with multiplier 31. Cards that are equal
     * therefore always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + averageRating.hashCode()
        result = 31 * result + isPaid.hashCode()
        result = 31 * result + isCheckedByStingray.hashCode()
        return result
    }

    /**
     * Prints under the label AppCardEntity, not the class name.
     */
    override fun toString(): String {
        return "AppCardEntity(packageName=$packageName, name=$name, summary=$summary, icon=$icon, size=$size, averageRating=$averageRating, isPaid=$isPaid, isCheckedByStingray=$isCheckedByStingray)"
    }
}
