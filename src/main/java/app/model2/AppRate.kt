/*
 * Holds one rating bucket for a package: the rate value, its share as percent and the number of
 * votes.
 */
package app.model2

data class AppRate(
    val rate: Int,
    val percent: Float,
    val count: Int,
    val packageName: String
) {
    /**
     * The hand-written equals, hashCode and toString replace the data class versions, while copy
     * and the component functions are still generated.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppRate) return false

        if (packageName != other.packageName) return false
        if (rate != other.rate) return false
        if (count != other.count) return false
        if (percent.compareTo(other.percent) != 0) return false

        return true
    }

    /**
     * Mixes packageName, rate, count and then percent. These are the fields equals uses, so equal
     * rates hash alike.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + rate
        result = 31 * result + count
        result = 31 * result + percent.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppRateEntity(packageName=$packageName, rate=$rate, count=$count, percent=$percent)"
    }
}
